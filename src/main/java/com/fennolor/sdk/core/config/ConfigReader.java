/*
 * Loads the JSON config from the app's assets and hands its init, login and pay sections to
 * subclass parsers, keeping each resulting name-to-Param map for later lookup. Callers must run
 * read() before any getter, since the maps stay null until then.
 */
package com.fennolor.sdk.core.config;

import android.content.Context;

import com.fennolor.sdk.core.param.Param;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置文件读取器基类：从 assets 读取 CONFIG_FILE，交给子类解析
 */
public abstract class ConfigReader {

    public static final String CONFIG_FILE = "config.json";

    protected final Context context;

    private Map<String, Param> initParams;

    private Map<String, Param> loginParams;

    private Map<String, Param> payParams;

    public ConfigReader(Context context)
    {
        this.context = context;
    }

    /**
     * Sections are parsed in the order init, login, pay; a missing section throws JSONException at
     * that point, leaving earlier maps already replaced and later ones unchanged.
     */
    public void read() throws IOException, JSONException
    {
        JSONObject jo;
        // try-with-resources closes the asset stream even if reading fails.
        try (InputStream in = context.getAssets().open(CONFIG_FILE))
        {
            jo = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        initParams = readChannelInitParams(jo.getJSONObject("init"));
        loginParams = readChannelLoginParams(jo.getJSONObject("login"));
        payParams = readChannelPayParams(jo.getJSONObject("pay"));
    }

    public Map<String, Param> getInitParams()
    {
        return initParams;
    }

    public Map<String, Param> getLoginParams()
    {
        return loginParams;
    }

    public Map<String, Param> getPayParams()
    {
        return payParams;
    }

    protected abstract Map<String, Param> readChannelInitParams(JSONObject jo)
            throws JSONException;

    protected abstract Map<String, Param> readChannelLoginParams(JSONObject jo)
            throws JSONException;

    protected abstract Map<String, Param> readChannelPayParams(JSONObject jo)
            throws JSONException;

}
