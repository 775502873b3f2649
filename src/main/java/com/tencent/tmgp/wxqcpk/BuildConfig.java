package com.tencent.tmgp.wxqcpk;

public final class BuildConfig
{
    public static final boolean DEBUG = true;
}
