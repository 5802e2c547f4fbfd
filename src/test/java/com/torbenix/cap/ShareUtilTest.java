/*
 * Checks ShareUtil's typed preferences. Single values are written by their runtime type and read
 * back by the type of the default. A list writes many keys in one go, and deletes take one key or
 * an array.
 */
package com.torbenix.cap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.torbenix.cap.util.ShareUtil;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The typed prefs that the device id and the login tokens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachTypeIsStoredAndReadByTheTypeOfItsDefault() {
        ShareUtil.SetValue(context, "p", "int", 7);
        ShareUtil.SetValue(context, "p", "string", "s");
        ShareUtil.SetValue(context, "p", "float", 1.5f);
        ShareUtil.SetValue(context, "p", "long", 8L);
        ShareUtil.SetValue(context, "p", "boolean", true);
        ShareUtil.SetValue(context, "p", "double", 2.5);
        // Each read returns the boxed type of its default, so 7 comes back as an Integer and 8L as
        // a Long.
        assertEquals(7, ShareUtil.GetValue(context, "p", "int", 0));
        assertEquals("s", ShareUtil.GetValue(context, "p", "string", ""));
        assertEquals(1.5f, ShareUtil.GetValue(context, "p", "float", 0f));
        assertEquals(8L, ShareUtil.GetValue(context, "p", "long", 0L));
        assertEquals(true, ShareUtil.GetValue(context, "p", "boolean", false));
        // Double is not a stored type: the write leaves no key, and the read gives null rather
        // than the default.
        assertFalse(context.getSharedPreferences("p", Context.MODE_PRIVATE).contains("double"));
        assertNull(ShareUtil.GetValue(context, "p", "double", 0.0));
        // A key never written gives back the default itself.
        assertEquals("none", ShareUtil.GetValue(context, "p", "missing", "none"));
    }

    @Test
    public void listWritesAllAtOnceAndDeleteRemovesOneOrMany() {
        ShareUtil util = new ShareUtil();
        // ShareData is an inner class, hence util.new. The later "a" entry wins, so "a" reads as
        // "3".
        ShareUtil.SetValue(context, "p", Arrays.asList(util.new ShareData("a", "1"), util.new ShareData("b", 2), util.new ShareData("a", "3")));
        assertEquals("3", ShareUtil.GetValue(context, "p", "a", ""));
        assertEquals(2, ShareUtil.GetValue(context, "p", "b", 0));
        ShareUtil.DeleteData(context, "p", "a");
        // Once the key is deleted, the default "" comes back.
        assertEquals("", ShareUtil.GetValue(context, "p", "a", ""));
        ShareUtil.SetValue(context, "p", "a", "4");
        ShareUtil.DeleteData(context, "p", new String[]{"a", "b"});
        assertFalse(context.getSharedPreferences("p", Context.MODE_PRIVATE).contains("a"));
        assertFalse(context.getSharedPreferences("p", Context.MODE_PRIVATE).contains("b"));
    }
}
