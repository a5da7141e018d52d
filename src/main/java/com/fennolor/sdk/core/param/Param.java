/*
 * Immutable holder for one config entry's name, value and channel flag, set once in the
 * constructor; only name and value are exposed.
 */
package com.fennolor.sdk.core.param;

/**
 * 渠道配置参数
 */
public class Param {

    private final String name;

    private final String value;

    private final boolean channelParam;

    public Param(String name, String value, boolean channelParam)
    {
        this.name = name;
        this.value = value;
        this.channelParam = channelParam;
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }

}
