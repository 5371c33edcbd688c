// Stand-in for the maker's app SDK: its constants.
package com.raldator.zh.bafenyilib.util;

public class Enum {
    public enum ShowUpdateType { ShowUpdateTypeNone, ShowUpdateTypeUpdate }

    public enum UrlType { UrlTypeUserAgreement, UrlTypePrivacy }
}
