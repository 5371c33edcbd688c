package com.raldator.voicechangerb1;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String appid = "YOUR_APP_ID";
    public static final String secretkey = "YOUR_SECRET_KEY";
    public static final String buglyId = "YOUR_BUGLY_ID";
    public static final String[] relyVersion = {
            "    implementation fileTree(dir: 'libs', include: ['*.jar', '*.aar'])",
            "    implementation 'org.jetbrains.kotlin:kotlin-stdlib:1.5.21'",
            "    implementation 'androidx.core:core-ktx:1.3.1'",
            "    implementation 'androidx.appcompat:appcompat:1.2.0'",
            "    implementation 'com.google.android.material:material:1.2.1'",
            "    implementation 'androidx.constraintlayout:constraintlayout:2.0.4'",
            "    implementation 'androidx.legacy:legacy-support-v4:1.0.0'",
            "    implementation 'androidx.navigation:navigation-fragment-ktx:2.3.5'",
            "    implementation 'androidx.navigation:navigation-ui-ktx:2.3.5'",
            "    implementation 'androidx.lifecycle:lifecycle-livedata-ktx:2.4.0-alpha03'",
            "    implementation 'androidx.lifecycle:lifecycle-viewmodel-ktx:2.4.0-alpha03'",
            "    implementation 'com.gitee.dvoyages:Android_RaldatorSdk_cn:2.7.7'",
            "    implementation 'com.gitee.dvoyages:Android_RaldatorAd_cn:2.9.4'",
            "    implementation 'com.github.smarxpan:NotchScreenTool:0.0.1'",
            "    implementation 'com.tencent.bugly:crashreport:3.3.1'",
            "    implementation 'com.github.goweii.AnyLayer:anylayer:2.5.0'",
            "    implementation 'com.github.bumptech.glide:glide:4.12.0'",
            "    implementation 'com.liulishuo.filedownloader:library:1.7.7'",
            "    implementation 'com.github.zhaolewei:ZlwAudioRecorder:v1.07'",
            "    implementation 'org.greenrobot:eventbus:3.2.0'",
            "    implementation 'com.allenliu.badgeview:library:1.1.1'",
            "    implementation 'cn.jiguang.sdk:janalytics:2.1.0' // 此处以JAnalytics 2.1.0 版本为例。",
            "    implementation 'cn.jiguang.sdk:jcore:1.2.6' // 此处以JCore 1.2.6 版本为例。",
            "        if (line.contains('implementation')) {"
    };
    public static final String APPLICATION_ID = "com.suza.a1n3l.ffb5";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "huawei";
    public static final int VERSION_CODE = 4;
    public static final String VERSION_NAME = "1.10601.2";
}
