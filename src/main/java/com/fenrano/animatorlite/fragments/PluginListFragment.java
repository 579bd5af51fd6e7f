/*
 * Lists installed plugins, found as services that answer the plugin intent action, and keeps the
 * list current. onActivityCreated fills the list and builds the adapter, receiver and package
 * filter. onStart registers the receiver and onStop unregisters it, so package installs, updates
 * and removals refresh the list only while the fragment is started. onResume rebuilds the list as
 * well. Tapping a plugin asks the system to uninstall its package, and the menu's download item
 * opens a store listing.
 */
package com.fenrano.animatorlite.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenrano.animatorlite.R;
import com.fenrano.plugin.list.PluginAdapter;
import com.fenrano.plugin.list.PluginInfo;

import java.util.ArrayList;
import java.util.List;

public class PluginListFragment extends ListFragment {
    /**
     * plugins is shared with the adapter and the receiver. It is cleared and refilled in place,
     * never replaced, and the adapter is notified after each refill.
     */
    PluginAdapter adapter;
    ArrayList<PluginInfo> plugins = new ArrayList<PluginInfo>();
    
    private PluginChangeReceiver receiver;
    private IntentFilter filter;
    
    /**
     * Adds one entry per resolved service, holding its label, package name and icon. It never
     * clears the list, so callers must empty it first.
     */
    final void loadPlugins() {
        PackageManager packageManager = getActivity().getPackageManager();
        
        Intent mainIntent = new Intent("dmap.intent.action.PLUGIN");
        
        // FLAG_DEBUG_LOG_RESOLUTION makes the system log how this intent is resolved.
        mainIntent.setFlags(Intent.FLAG_DEBUG_LOG_RESOLUTION);
        List<ResolveInfo> list = packageManager.queryIntentServices(mainIntent, PackageManager.GET_RESOLVED_FILTER);
        for (ResolveInfo res : list) {
            ServiceInfo serviceInfo = res.serviceInfo;
            PluginInfo app = new PluginInfo(res.loadLabel(packageManager).toString(),
                    serviceInfo.packageName, res.loadIcon(packageManager));
            plugins.add(app);
        }
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        loadPlugins();
        
        adapter = new PluginAdapter(getActivity(), plugins);
        
        setListAdapter(adapter);
        
        getListView().setSelector(R.drawable.selectable_background_theme);
        
        receiver = new PluginChangeReceiver(PluginListFragment.this);
        
        filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_REPLACED");
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Package broadcasts carry a package: data Uri, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");

        
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setHasOptionsMenu(true);
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes any menu items already present before inflating this screen's own plugin menu.
        menu.clear();
        inflater.inflate(R.menu.plugin, menu);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_plugin, null);
    }
    
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Builds a package: Uri from the tapped plugin's package name and starts the system delete
        // activity for it.
        Uri uri = Uri.parse("package:" + plugins.get(position).packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, uri);
        startActivity(intent);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        
        switch (item.getItemId()) {
            case R.id.plugin_download:
                try {
                    // The market scheme needs a store app; if none handles it,
                    // ActivityNotFoundException is caught and the web listing is opened instead.
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.fenrano.animatorvideo")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.fenrano.animatorvideo")));
                }
                
                break;

        }
        
        // Returns true for every item, whether or not it matched.
        return true;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // onActivityCreated has already filled the list, so it is cleared here before reloading to
        // avoid duplicate entries.
        plugins.clear();
        loadPlugins();
        adapter.notifyDataSetChanged();
        
    }
    
    @Override
    public void onStart() {
        super.onStart();
        getActivity().registerReceiver(receiver, filter);
    }
    
    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(receiver);
    }
    
}
