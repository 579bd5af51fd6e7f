/*
 * On any matching broadcast, empties the fragment's plugin list, reloads it and notifies the
 * adapter. Clearing first is needed because loadPlugins only appends.
 */
package com.fenrano.animatorlite.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PluginChangeReceiver extends BroadcastReceiver {
    
    final PluginListFragment fragment;
    
    PluginChangeReceiver(PluginListFragment frag) {
        this.fragment = frag;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.plugins.clear();
        fragment.loadPlugins();
        fragment.adapter.notifyDataSetChanged();
    }
    
}
