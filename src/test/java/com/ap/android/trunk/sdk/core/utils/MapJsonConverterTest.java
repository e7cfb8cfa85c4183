/*
 * Checks that MapJsonConverter.toJsonObject turns nested maps and lists into JSONObject and
 * JSONArray values, and that JsonUtils.toMap reads the serialised text back into an equal map. It
 * also checks that MapUtils2.zipToMap pairs two arrays by index and gives null when their lengths
 * differ.
 */
package com.ap.android.trunk.sdk.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MapJsonConverterTest {
    @Test
    public void nestedMapsAndListsGoToJsonAndBack() throws Exception {
        Map<String, Object> inner = new HashMap<>();
        inner.put("id", 7);
        List<Object> rows = Arrays.<Object>asList(inner, Collections.singletonMap("id", 8));
        Map<String, Object> map = new HashMap<>();
        map.put("name", "slot");
        map.put("rows", rows);
        // A list of lists checks nesting two arrays deep; after conversion, grid[1][0] is 3.
        map.put("grid", Arrays.asList(Arrays.asList(1, 2), Arrays.asList(3)));
        map.put("meta", Collections.singletonMap("on", true));

        JSONObject json = MapJsonConverter.toJsonObject(map);
        assertEquals(8, json.getJSONArray("rows").getJSONObject(1).getInt("id"));
        assertEquals(3, json.getJSONArray("grid").getJSONArray(1).getInt(0));

        // Parsing json.toString() makes the round trip go through text. Map equality then needs
        // numbers back as Integer, booleans as Boolean and arrays as lists.
        assertEquals(map, JsonUtils.toMap(new JSONObject(json.toString())));
    }

    @Test
    public void zipToMapPairsKeysWithValuesAndRefusesUnevenArrays() {
        Map<String, Object> map = MapUtils2.zipToMap(new String[]{"a", "b"}, new Object[]{1, "x"});
        assertEquals(1, map.get("a"));
        assertEquals("x", map.get("b"));
        // One key against zero values is uneven, so the result is null rather than a partial map.
        assertNull(MapUtils2.zipToMap(new String[]{"a"}, new Object[]{}));
    }
}
