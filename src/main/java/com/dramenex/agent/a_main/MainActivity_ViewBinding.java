/*
 * Connects MainActivity's annotated fields to views in the layout and sends taps on the four tab
 * containers to onViewClicked through debouncing listeners. The constructor looks up every
 * required view, casts it, stores it on the activity, and keeps each clickable view in a field of
 * its own. unbind undoes all of this once: it clears the activity's fields, detaches the click
 * listeners, and throws if called again.
 */
package com.dramenex.agent.a_main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * The four clickable tab views are kept so unbind can remove their listeners after the
     * activity's own fields have been cleared.
     */
    private View view2131231188;

    private View view2131231219;

    private View view2131231194;

    private View view2131231210;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root for every lookup, so all ids are searched in
        // the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has the wrong type; the
        // description string names the field in that error.
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        target.ivHomeIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_icon, "field 'ivHomeIcon'", ImageView.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
        // Each tab container is found once as a plain View and then cast, so one reference serves
        // both the activity field and the click listener.
        view = Utils.findRequiredView(source, R.id.ll_home_page, "field 'llHomePage' and method 'onViewClicked'");
        target.llHomePage = Utils.castView(view, R.id.ll_home_page, "field 'llHomePage'", LinearLayout.class);
        view2131231188 = view;
        // The debouncing listener drops taps that come too close together, then forwards the view
        // to onViewClicked, which picks the tab from its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivPerformanceIcon = Utils.findRequiredViewAsType(source, R.id.iv_performance_icon, "field 'ivPerformanceIcon'", ImageView.class);
        target.tvPerformance = Utils.findRequiredViewAsType(source, R.id.tv_performance, "field 'tvPerformance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_performance, "field 'llPerformance' and method 'onViewClicked'");
        target.llPerformance = Utils.castView(view, R.id.ll_performance, "field 'llPerformance'", LinearLayout.class);
        view2131231219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivInviteIcon = Utils.findRequiredViewAsType(source, R.id.iv_invite_icon, "field 'ivInviteIcon'", ImageView.class);
        target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'onViewClicked'");
        target.llInvite = Utils.castView(view, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
        view2131231194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivMineIcon = Utils.findRequiredViewAsType(source, R.id.iv_mine_icon, "field 'ivMineIcon'", ImageView.class);
        target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
        target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
        view2131231210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.footId = Utils.findRequiredViewAsType(source, R.id.foot_id, "field 'footId'", RelativeLayout.class);
        target.mainRootView = Utils.findRequiredViewAsType(source, R.id.main_rootView, "field 'mainRootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target marks the binding as released; a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentContainer = null;
        target.ivHomeIcon = null;
        target.tvHome = null;
        target.llHomePage = null;
        target.ivPerformanceIcon = null;
        target.tvPerformance = null;
        target.llPerformance = null;
        target.ivInviteIcon = null;
        target.tvInvite = null;
        target.llInvite = null;
        target.ivMineIcon = null;
        target.tvMine = null;
        target.llMine = null;
        target.footId = null;
        target.mainRootView = null;

        // Detaching listeners drops the anonymous listeners, which hold the activity as target,
        // before the view references are cleared.
        view2131231188.setOnClickListener(null);
        view2131231188 = null;
        view2131231219.setOnClickListener(null);
        view2131231219 = null;
        view2131231194.setOnClickListener(null);
        view2131231194 = null;
        view2131231210.setOnClickListener(null);
        view2131231210 = null;
    }
}
