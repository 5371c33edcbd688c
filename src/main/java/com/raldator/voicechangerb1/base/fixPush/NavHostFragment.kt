package com.raldator.voicechangerb1.base.fixPush

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import java.util.ArrayDeque

/**
 * Nav host whose pushes hide the current screen and add the new one over it instead of replacing
 * it, so the screens below keep their views and event-bus subscriptions.
 */
class NavHostFragment : androidx.navigation.fragment.NavHostFragment() {

    // The host is always added with the id of its container in the layout.
    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> =
        HideAddNavigator(requireContext(), childFragmentManager, id)

    /**
     * FragmentNavigator with hide and add in navigate. Its transactions go on the fragment back
     * stack under the names the base gives them, so the base's popBackStack pops them.
     */
    @Navigator.Name("fragment")
    class HideAddNavigator(private val context: Context, private val manager: FragmentManager, private val containerId: Int) :
        FragmentNavigator(context, manager, containerId) {

        // The base's own stack of destination ids, which its popBackStack reads
        @Suppress("UNCHECKED_CAST")
        private val backStack = FragmentNavigator::class.java.getDeclaredField("mBackStack")
            .apply { isAccessible = true }.get(this) as ArrayDeque<Int>

        override fun navigate(destination: FragmentNavigator.Destination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?): NavDestination? {
            if (manager.isStateSaved) return null
            val initial = backStack.isEmpty()
            // singleTop onto the top destination (a tab chosen after popping to it) keeps that fragment
            if (!initial && navOptions?.shouldLaunchSingleTop() == true && backStack.peekLast() == destination.id) return null
            var className = destination.className
            if (className[0] == '.') className = context.packageName + className
            val fragment = manager.fragmentFactory.instantiate(context.classLoader, className)
            fragment.arguments = args
            val ft = manager.beginTransaction()
            if (!initial) {
                // Pops queued before this (popUpTo) run first, so the fragment hidden is the one left on top
                manager.executePendingTransactions()
                manager.primaryNavigationFragment?.let { ft.hide(it) }
                ft.addToBackStack("${backStack.size + 1}-${destination.id}")
            }
            ft.add(containerId, fragment)
            ft.setPrimaryNavigationFragment(fragment)
            ft.setReorderingAllowed(true)
            ft.commit()
            backStack.add(destination.id)
            return destination
        }
    }

    companion object {
        fun findNavController(fragment: Fragment): NavController =
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
    }
}
