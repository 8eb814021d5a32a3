/*
 * Hosts four tab fragments in one container and swaps them with hide and show as the radio group's
 * checked button changes. Fragments are made lazily into an array that runs parallel to the tab
 * ids, and current holds the one on screen. A connectivity receiver lives only between onResume
 * and onPause and passes on a change that leaves the device connected.
 */
package com.ixlevel.student.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.ixlevel.student.R;
import com.ixlevel.student.fragment.JobFairFragment;
import com.ixlevel.student.fragment.MineFragment;
import com.ixlevel.student.fragment.NewsFragment;
import com.ixlevel.student.fragment.WorkBankFragment;
import com.ixlevel.student.util.NetUtil;
import com.ixlevel.student.view.IMainActivtyView;

/**
 * The four tabs after login: home, job fairs, news and mine. A tab's fragment is added the first
 * time it is chosen. While the screen is shown, a network that comes back is announced to the
 * fragments as a "NetState" broadcast.
 */
public class MainActivity extends FragmentActivity implements IMainActivtyView, RadioGroup.OnCheckedChangeListener {

    /**
     * Indexed like tabs; a slot stays null until its tab is first chosen, and after that the same
     * fragment is shown again.
     */
    private final Fragment[] fragments = new Fragment[4];
    private final int[] tabs = {R.id.tab_home, R.id.tab_jobfair, R.id.tab_news, R.id.tab_mine};
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup tabGroup = (RadioGroup) findViewById(R.id.main_tabs);
        tabGroup.setOnCheckedChangeListener(this);
        // The listener is set first, so this check runs onCheckedChanged and the home fragment is
        // added by the same path as any later tab change.
        tabGroup.check(R.id.tab_home);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the index whose id matches does any work; an id not in tabs changes nothing.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != checkedId) {
                continue;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (current != null) {
                // The previous fragment is hidden, not removed, so it is still in the manager when
                // its tab is chosen again.
                transaction.hide(current);
            }
            if (fragments[i] == null) {
                // The class follows the order of tabs: index 0, tab_home, gets WorkBankFragment, 1
                // and 2 the job fair and news fragments, and 3 MineFragment.
                fragments[i] = i == 0 ? new WorkBankFragment() : i == 1 ? new JobFairFragment()
                        : i == 2 ? new NewsFragment() : new MineFragment();
                transaction.add(R.id.main_content, fragments[i]);
            } else {
                transaction.show(fragments[i]);
            }
            transaction.commit();
            current = fragments[i];
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so broadcasts are received only while the screen
        // is resumed.
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(netReceiver);
    }

    // 网络恢复时通知各页面重新加载
    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registering for CONNECTIVITY_ACTION delivers the current sticky broadcast at once;
            // it is skipped, so only a later change that leaves a network connected sends
            // "NetState".
            if (!isInitialStickyBroadcast() && NetUtil.checkNet(context)) {
                sendBroadcast(new Intent("NetState"));
            }
        }
    };
}
