/*
 * Checks that each call on DmapServiceProxy reaches the wrapped stub's dispatch with the bundle
 * and the four other arguments unchanged and in order, including a null bundle and a null subkey.
 */
package com.fenrano;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DmapServiceProxyTest {

    @Test
    public void dispatchArrivesWithEveryFieldInOrder() throws Exception {
        final List<Object> got = new ArrayList<>();
        // Each call is flattened into got, and a null bundle is recorded as "no bundle" so that it
        // stays distinct from a null subkey.
        DmapServiceStub stub = new DmapServiceStub() {
            @Override
            public void dispatch(Bundle data, int messageType, int dest, int key, String subkey) {
                got.addAll(Arrays.asList(data == null ? "no bundle" : data.getString("figure"),
                        messageType, dest, key, subkey));
            }

            @Override
            public android.os.IBinder asBinder() {
                // The stub serves as its own binder.
                return this;
            }
        };
        Bundle data = new Bundle();
        data.putString("figure", "A");
        DmapService proxy = new DmapServiceProxy(stub);
        proxy.dispatch(data, 1, 2, 3, "pose");
        proxy.dispatch(null, 4, 5, 6, null);
        // Ten entries, five from each call.
        assertEquals(Arrays.asList("A", 1, 2, 3, "pose", "no bundle", 4, 5, 6, null), got);
    }
}
