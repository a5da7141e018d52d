/*
 * Turns the channel's JSON config into maps of Param entries for the ConfigReader base class.
 * readChannelInitParams reads a fixed set of keys and also writes six of them into public static
 * fields. Those fields stay null or false until that method runs, and each later call overwrites
 * them. The login and pay readers share one loop that copies every key of their object as a
 * string-valued Param. A missing required key makes getString or getBoolean throw JSONException,
 * which each method passes on to its caller.
 */
package com.fennolor.unisdk;

import android.content.Context;

import com.fennolor.sdk.core.config.ConfigReader;
import com.fennolor.sdk.core.param.Param;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置文件读取器
 */
public class FennolorConfigReader extends ConfigReader {

    /**
     * Assigned from channelId in readChannelInitParams; the other public statics below are filled
     * the same way from their own keys.
     */
    public static String CHANNEL_ID;

    public static String CHANNEL_TYPE;

    public static boolean CHANNEL_DEBUG_MODE;

    public static String CHANNEL_APPKEY;

	public static String CHANNEL_ORIENTATION;

    public static String CHANNEL_NAME;

    public FennolorConfigReader(Context context)
    {
        super(context);
    }

    @Override
    protected Map<String, Param> readChannelInitParams(JSONObject jo)
            throws JSONException
    {
        Param param;

        HashMap<String, Param> pList = new HashMap<String, Param>();

        // 1. 获取应用标识
        String appId = jo.getString("appId");
        // The map key and the Param name can differ: this entry is stored under appId but named
        // channel_appId, and appKey is likewise named channel_appKey.
        param = new Param("channel_appId", appId, true);
        pList.put("appId", param);

        // 2. 获取渠道
        CHANNEL_TYPE = jo.getString("channelType");
        param = new Param("channelType", CHANNEL_TYPE, true);
        pList.put("channelType", param);

        // 3. 获取渠道ID
        CHANNEL_ID = jo.getString("channelId");
        param = new Param("channelId", CHANNEL_ID, true);
        pList.put("channelId", param);

        // 4. 获取渠道名称
        CHANNEL_NAME = jo.optString("channelName", "fennolor");
        // channelName is the only optional key here. When it is absent it falls back to "fennolor".
        param = new Param("channelName", CHANNEL_NAME, true);
        pList.put("channelName", param);

        // 5. 获取 APPKEY
        CHANNEL_APPKEY = jo.getString("appKey");
        param = new Param("channel_appKey", CHANNEL_APPKEY, true);
        pList.put("appKey", param);

        // 6. 获取 服务端：获取信息地址
        String server_oauth_url = jo.getString("server_oauth_url");
        param = new Param("server_oauth_url", server_oauth_url, true);
        pList.put("server_oauth_url", param);

        // 7. 获取 服务端：订单回调地址
        String server_back_url = jo.getString("server_back_url");
        param = new Param("server_back_url", server_back_url, true);
        pList.put("server_back_url", param);

        // 8. 获取 服务端：主机地址
        String server_host_url = jo.getString("server_host_url");
        param = new Param("server_host_url", server_host_url, true);
        pList.put("server_host_url", param);

        // 9. 获取 服务端：主机回调地址
        String server_host_back_url = jo.getString("server_host_back_url");
        param = new Param("server_host_back_url", server_host_back_url, true);
        pList.put("server_host_back_url", param);

        // 10. 用户协议
        String agreementUrl = jo.getString("agreementurl");
        param = new Param("agreementurl", agreementUrl, true);
        pList.put("agreementurl", param);

        // 11. 调试开关
        CHANNEL_DEBUG_MODE = jo.getBoolean("debugMode");
        // The boolean is kept as text, so a debugMode of true becomes the string "true" in the
        // Param.
        param = new Param("debugMode", String.valueOf(CHANNEL_DEBUG_MODE), true);
        pList.put("debugMode", param);

		// 12. 屏幕方向
		CHANNEL_ORIENTATION = jo.getString("orientation");
		param = new Param("orientation", CHANNEL_ORIENTATION, true);
		pList.put("orientation", param);

        // With every key present the map holds twelve entries. If a read throws partway, no map is
        // returned, but the statics assigned before the throw keep their new values.
        return pList;
    }

    @Override
    protected Map<String, Param> readChannelLoginParams(JSONObject jo)
            throws JSONException
    {
        String key;
        String value;
        Param param;

        HashMap<String, Param> pList = new HashMap<String, Param>();

        // Each key serves as both map key and Param name. An empty object yields an empty map.
        Iterator<String> it = jo.keys();
        while (it.hasNext())
        {
            key = it.next();
            value = jo.getString(key);
            param = new Param(key, value, true);
            pList.put(key, param);
        }
        return pList;
    }

    @Override
    protected Map<String, Param> readChannelPayParams(JSONObject jo)
            throws JSONException
    {
        String key;
        String value;
        Param param;

        HashMap<String, Param> pList = new HashMap<String, Param>();

        // Same copy loop as the login reader, so pay keys pass through under their own names.
        Iterator<String> it = jo.keys();
        while (it.hasNext())
        {
            key = it.next();
            value = jo.getString(key);
            param = new Param(key, value, true);
            pList.put(key, param);
        }
        return pList;
    }

}
