/*
 * Runs the concrete reader under Robolectric against the real assets config and checks the parsed
 * maps and the static channel fields it fills. Each test gets a fresh reader and a separately
 * parsed copy of the raw JSON for building altered inputs.
 */
package com.fennolor.unisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.fennolor.sdk.core.config.ConfigReader;
import com.fennolor.sdk.core.param.Param;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FennolorConfigReaderTest {

    private FennolorConfigReader reader;

    private JSONObject config;

    @Before
    public void read() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        reader = new FennolorConfigReader(context);
        reader.read();
        // A second, independent parse lets tests edit the raw sections without touching the
        // reader's maps.
        config = new JSONObject(new String(context.getAssets().open(ConfigReader.CONFIG_FILE).readAllBytes()));
    }

    @Test
    public void initParamsAndChannelFields()
    {
        Map<String, Param> init = reader.getInitParams();
        // Init must yield exactly twelve entries; appId maps to a param named channel_appId, so
        // map keys and param names can differ.
        assertEquals(12, init.size());
        assertEquals("channel_appId", init.get("appId").getName());
        assertEquals("channel_appKey", init.get("appKey").getName());
        assertEquals("true", init.get("debugMode").getValue());
        assertEquals("fennolor", FennolorConfigReader.CHANNEL_TYPE);
        assertEquals("Demo", FennolorConfigReader.CHANNEL_NAME);
        assertEquals("demo-key", FennolorConfigReader.CHANNEL_APPKEY);
        assertEquals("landscape", FennolorConfigReader.CHANNEL_ORIENTATION);
        assertEquals(true, FennolorConfigReader.CHANNEL_DEBUG_MODE);
    }

    @Test
    public void loginAndPayCopyEveryKey()
    {
        assertEquals("account", reader.getLoginParams().get("loginType").getValue());
        assertEquals(1, reader.getLoginParams().size());
        assertEquals("payType", reader.getPayParams().get("payType").getName());
        assertEquals("CNY", reader.getPayParams().get("currency").getValue());
        assertEquals(2, reader.getPayParams().size());
    }

    @Test
    public void missingRequiredInitKeyThrows() throws JSONException
    {
        for (String key : reader.getInitParams().keySet())
        {
            // Rebuilt from text on each pass so only one key is missing at a time instead of
            // removals piling up.
            JSONObject init = new JSONObject(config.getJSONObject("init").toString());
            init.remove(key);
            if (!key.equals("channelName"))
            {
                // The key is the assertion message, so a failure names the key that did not throw.
                assertThrows(key, JSONException.class, () -> reader.readChannelInitParams(init));
            }
        }
    }

    @Test
    public void missingChannelNameFallsBack() throws JSONException
    {
        JSONObject init = config.getJSONObject("init");
        // Edits config in place rather than a copy; @Before rebuilds it before every test.
        init.remove("channelName");
        // With channelName absent, the assertions expect both the returned param and the static
        // CHANNEL_NAME to fall back to the channel type value.
        assertEquals("fennolor", reader.readChannelInitParams(init).get("channelName").getValue());
        assertEquals("fennolor", FennolorConfigReader.CHANNEL_NAME);
    }

}
