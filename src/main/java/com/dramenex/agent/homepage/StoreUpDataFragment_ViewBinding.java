/*
 * Wires the views of a StoreUpDataFragment layout into the fragment's fields and routes clicks
 * from selected views to its single onViewClicked method, then undoes all of it on request. The
 * constructor looks up each view by resource id under the given source view and assigns it to a
 * fragment field. For clickable views it also keeps its own reference, so the listener can be
 * detached later. The state shared between the two methods is the target reference plus one saved
 * View per clickable field. Construction comes first and unbind may run once, after which the
 * fragment's bound fields are null and no listener set here remains.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

/**
 * Implements Unbinder, so a caller keeps an instance only to call unbind when the fragment's view
 * goes away.
 */
public class StoreUpDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null to detect a
   * second call, so nothing else should reset it.
   */
  private StoreUpDataFragment target;

  /**
   * Each ClickedView field keeps the exact View that received a listener in the constructor.
   * Unbind needs it because the fragment's own field for the same view is nulled before listeners
   * are detached. There is one per clickable view: 13 picture views, tvSign, tvCommit and 13
   * delete views, 28 in all.
   */
  private View icPrcture1ClickedView;

  private View icPrcture2ClickedView;

  private View icPrcture3ClickedView;

  private View icPrcture4ClickedView;

  private View icPrcture5ClickedView;

  private View icPrcture6ClickedView;

  private View icPrcture7ClickedView;

  private View icPrcture8ClickedView;

  private View icPrcture9ClickedView;

  private View icPrcture10ClickedView;

  private View icPrcture20ClickedView;

  private View icPrcture21ClickedView;

  private View icPrcture22ClickedView;

  private View tvSignClickedView;

  private View tvCommitClickedView;

  /**
   * Delete views follow the picture numbering, 1 to 10 then 20 to 22. Adding one takes a new field
   * here, a block in the constructor and two lines in unbind.
   */
  private View ivPicDelete1ClickedView;

  private View ivPicDelete2ClickedView;

  private View ivPicDelete3ClickedView;

  private View ivPicDelete4ClickedView;

  private View ivPicDelete5ClickedView;

  private View ivPicDelete6ClickedView;

  private View ivPicDelete7ClickedView;

  private View ivPicDelete8ClickedView;

  private View ivPicDelete9ClickedView;

  private View ivPicDelete10ClickedView;

  private View ivPicDelete20ClickedView;

  private View ivPicDelete21ClickedView;

  private View ivPicDelete22ClickedView;

  /**
   * Runs every lookup eagerly and in sequence. A missing id or wrong view type makes ButterKnife's
   * Utils throw IllegalStateException quoting the description string; the fields assigned before
   * that stay set, and since no instance is returned nothing can unbind them. source must be the
   * root of the inflated layout holding every id used below.
   */
  public StoreUpDataFragment_ViewBinding(final StoreUpDataFragment target, View source) {
    this.target = target;

    View view;
    // The local view is reused for every clickable lookup, so each block copies it into its own
    // ClickedView field before the next findRequiredView call overwrites it. The quoted
    // description only shows up in exception messages.
    view = Utils.findRequiredView(source, R.id.ic_prcture_1, "field 'icPrcture1' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws IllegalStateException naming the
    // field if the layout declares another type, instead of a ClassCastException surfacing later.
    target.icPrcture1 = Utils.castView(view, R.id.ic_prcture_1, "field 'icPrcture1'", ImageView.class);
    icPrcture1ClickedView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click it
    // disables itself and re-enables through a post to the main thread, so a second tap on this or
    // any other debounced view before then is dropped; a quick double tap on tvCommit calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the constructor parameter target, not this.target, so it
        // keeps reaching the fragment even after unbind clears the field; unbind therefore removes
        // the listener itself.
        target.onViewClicked(v);
      }
    });
    // Same pattern as the block above; the clickable blocks differ only in id, field and saved
    // ClickedView reference.
    view = Utils.findRequiredView(source, R.id.ic_prcture_2, "field 'icPrcture2' and method 'onViewClicked'");
    target.icPrcture2 = Utils.castView(view, R.id.ic_prcture_2, "field 'icPrcture2'", ImageView.class);
    icPrcture2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 28 clickable views call the same onViewClicked, so the View passed in as v is all
        // the fragment has to tell them apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_prcture_3, "field 'icPrcture3' and method 'onViewClicked'");
    target.icPrcture3 = Utils.castView(view, R.id.ic_prcture_3, "field 'icPrcture3'", ImageView.class);
    icPrcture3ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_prcture_4, "field 'icPrcture4' and method 'onViewClicked'");
    target.icPrcture4 = Utils.castView(view, R.id.ic_prcture_4, "field 'icPrcture4'", ImageView.class);
    icPrcture4ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_prcture_5, "field 'icPrcture5' and method 'onViewClicked'");
    target.icPrcture5 = Utils.castView(view, R.id.ic_prcture_5, "field 'icPrcture5'", ImageView.class);
    icPrcture5ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_prcture_6, "field 'icPrcture6' and method 'onViewClicked'");
    target.icPrcture6 = Utils.castView(view, R.id.ic_prcture_6, "field 'icPrcture6'", ImageView.class);
    icPrcture6ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_prcture_7, "field 'icPrcture7' and method 'onViewClicked'");
    target.icPrcture7 = Utils.castView(view, R.id.ic_prcture_7, "field 'icPrcture7'", ImageView.class);
    icPrcture7ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_prcture_8, "field 'icPrcture8' and method 'onViewClicked'");
    target.icPrcture8 = Utils.castView(view, R.id.ic_prcture_8, "field 'icPrcture8'", ImageView.class);
    icPrcture8ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_prcture_9, "field 'icPrcture9' and method 'onViewClicked'");
    target.icPrcture9 = Utils.castView(view, R.id.ic_prcture_9, "field 'icPrcture9'", ImageView.class);
    icPrcture9ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_prcture_10, "field 'icPrcture10' and method 'onViewClicked'");
    target.icPrcture10 = Utils.castView(view, R.id.ic_prcture_10, "field 'icPrcture10'", ImageView.class);
    icPrcture10ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Numbering jumps from 10 to 20; this class binds no icPrcture field numbered 11 to 19.
    view = Utils.findRequiredView(source, R.id.ic_prcture_20, "field 'icPrcture20' and method 'onViewClicked'");
    target.icPrcture20 = Utils.castView(view, R.id.ic_prcture_20, "field 'icPrcture20'", ImageView.class);
    icPrcture20ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_prcture_21, "field 'icPrcture21' and method 'onViewClicked'");
    target.icPrcture21 = Utils.castView(view, R.id.ic_prcture_21, "field 'icPrcture21'", ImageView.class);
    icPrcture21ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_prcture_22, "field 'icPrcture22' and method 'onViewClicked'");
    target.icPrcture22 = Utils.castView(view, R.id.ic_prcture_22, "field 'icPrcture22'", ImageView.class);
    icPrcture22ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views bound from here by findRequiredViewAsType get no listener, which does the lookup
    // and type check in one call. They need no ClickedView field, and unbind only nulls them.
    target.llNonLeg = Utils.findRequiredViewAsType(source, R.id.ll_non_leg, "field 'llNonLeg'", LinearLayout.class);
    target.llBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
    target.llHandPhoto = Utils.findRequiredViewAsType(source, R.id.ll_hand_photo, "field 'llHandPhoto'", LinearLayout.class);
    // tvSign and tvCommit are clickable TextViews, handled exactly like the picture views and also
    // reporting to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field names switch to underscore style here, but binding works the same way; the quoted
    // string is used only in error messages.
    target.ll_bank_account_permit_pic = Utils.findRequiredViewAsType(source, R.id.ll_bank_account_permit_pic, "field 'll_bank_account_permit_pic'", LinearLayout.class);
    target.iv_acquiring_agreement = Utils.findRequiredViewAsType(source, R.id.iv_acquiring_agreement, "field 'iv_acquiring_agreement'", ImageView.class);
    // iv_1 to iv_11 run without gaps, unlike the picture and delete numbering, and none of them
    // gets a click listener.
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.iv_4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv_4'", ImageView.class);
    target.iv_5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv_5'", ImageView.class);
    target.iv_6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv_6'", ImageView.class);
    target.iv_7 = Utils.findRequiredViewAsType(source, R.id.iv_7, "field 'iv_7'", ImageView.class);
    target.iv_8 = Utils.findRequiredViewAsType(source, R.id.iv_8, "field 'iv_8'", ImageView.class);
    target.iv_9 = Utils.findRequiredViewAsType(source, R.id.iv_9, "field 'iv_9'", ImageView.class);
    target.iv_10 = Utils.findRequiredViewAsType(source, R.id.iv_10, "field 'iv_10'", ImageView.class);
    target.iv_11 = Utils.findRequiredViewAsType(source, R.id.iv_11, "field 'iv_11'", ImageView.class);
    target.tv_download_power_attorney_template = Utils.findRequiredViewAsType(source, R.id.tv_download_power_attorney_template, "field 'tv_download_power_attorney_template'", TextView.class);
    // Each delete view gets its own listener, yet all thirteen share onViewClicked with the
    // picture views, so the fragment must tell a delete click from a picture click by which view
    // arrives.
    view = Utils.findRequiredView(source, R.id.iv_pic_delete1, "field 'iv_pic_delete1' and method 'onViewClicked'");
    target.iv_pic_delete1 = Utils.castView(view, R.id.iv_pic_delete1, "field 'iv_pic_delete1'", ImageView.class);
    ivPicDelete1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete2, "field 'iv_pic_delete2' and method 'onViewClicked'");
    target.iv_pic_delete2 = Utils.castView(view, R.id.iv_pic_delete2, "field 'iv_pic_delete2'", ImageView.class);
    ivPicDelete2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete3, "field 'iv_pic_delete3' and method 'onViewClicked'");
    target.iv_pic_delete3 = Utils.castView(view, R.id.iv_pic_delete3, "field 'iv_pic_delete3'", ImageView.class);
    ivPicDelete3ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete4, "field 'iv_pic_delete4' and method 'onViewClicked'");
    target.iv_pic_delete4 = Utils.castView(view, R.id.iv_pic_delete4, "field 'iv_pic_delete4'", ImageView.class);
    ivPicDelete4ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete5, "field 'iv_pic_delete5' and method 'onViewClicked'");
    target.iv_pic_delete5 = Utils.castView(view, R.id.iv_pic_delete5, "field 'iv_pic_delete5'", ImageView.class);
    ivPicDelete5ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete6, "field 'iv_pic_delete6' and method 'onViewClicked'");
    target.iv_pic_delete6 = Utils.castView(view, R.id.iv_pic_delete6, "field 'iv_pic_delete6'", ImageView.class);
    ivPicDelete6ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete7, "field 'iv_pic_delete7' and method 'onViewClicked'");
    target.iv_pic_delete7 = Utils.castView(view, R.id.iv_pic_delete7, "field 'iv_pic_delete7'", ImageView.class);
    ivPicDelete7ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete8, "field 'iv_pic_delete8' and method 'onViewClicked'");
    target.iv_pic_delete8 = Utils.castView(view, R.id.iv_pic_delete8, "field 'iv_pic_delete8'", ImageView.class);
    ivPicDelete8ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete9, "field 'iv_pic_delete9' and method 'onViewClicked'");
    target.iv_pic_delete9 = Utils.castView(view, R.id.iv_pic_delete9, "field 'iv_pic_delete9'", ImageView.class);
    ivPicDelete9ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete10, "field 'iv_pic_delete10' and method 'onViewClicked'");
    target.iv_pic_delete10 = Utils.castView(view, R.id.iv_pic_delete10, "field 'iv_pic_delete10'", ImageView.class);
    ivPicDelete10ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete20, "field 'iv_pic_delete20' and method 'onViewClicked'");
    target.iv_pic_delete20 = Utils.castView(view, R.id.iv_pic_delete20, "field 'iv_pic_delete20'", ImageView.class);
    ivPicDelete20ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete21, "field 'iv_pic_delete21' and method 'onViewClicked'");
    target.iv_pic_delete21 = Utils.castView(view, R.id.iv_pic_delete21, "field 'iv_pic_delete21'", ImageView.class);
    ivPicDelete21ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last view bound; finishing the constructor means every id above was found with the expected
    // type.
    view = Utils.findRequiredView(source, R.id.iv_pic_delete22, "field 'iv_pic_delete22' and method 'onViewClicked'");
    target.iv_pic_delete22 = Utils.castView(view, R.id.iv_pic_delete22, "field 'iv_pic_delete22'", ImageView.class);
    ivPicDelete22ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor in two passes: first the fragment's fields, then the saved listener
   * views.
   */
  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the rest of the method can still reach
    // the fragment.
    StoreUpDataFragment target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once. Without
    // this check the setOnClickListener calls below would hit null ClickedView fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 46 fields the constructor set, 28 clickable and 18 type-only, so the fragment
    // stops holding views from the outgoing layout. Fragment code touching them after unbind sees
    // null.
    target.icPrcture1 = null;
    target.icPrcture2 = null;
    target.icPrcture3 = null;
    target.icPrcture4 = null;
    target.icPrcture5 = null;
    target.icPrcture6 = null;
    target.icPrcture7 = null;
    target.icPrcture8 = null;
    target.icPrcture9 = null;
    target.icPrcture10 = null;
    target.icPrcture20 = null;
    target.icPrcture21 = null;
    target.icPrcture22 = null;
    target.llNonLeg = null;
    target.llBusiness = null;
    target.llProtocol = null;
    target.llHandPhoto = null;
    target.tvSign = null;
    target.tvCommit = null;
    target.ll_bank_account_permit_pic = null;
    target.iv_acquiring_agreement = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;
    target.iv_5 = null;
    target.iv_6 = null;
    target.iv_7 = null;
    target.iv_8 = null;
    target.iv_9 = null;
    target.iv_10 = null;
    target.iv_11 = null;
    target.tv_download_power_attorney_template = null;
    target.iv_pic_delete1 = null;
    target.iv_pic_delete2 = null;
    target.iv_pic_delete3 = null;
    target.iv_pic_delete4 = null;
    target.iv_pic_delete5 = null;
    target.iv_pic_delete6 = null;
    target.iv_pic_delete7 = null;
    target.iv_pic_delete8 = null;
    target.iv_pic_delete9 = null;
    target.iv_pic_delete10 = null;
    target.iv_pic_delete20 = null;
    target.iv_pic_delete21 = null;
    target.iv_pic_delete22 = null;

    // Dropping the listener matters because it holds the fragment through its captured target.
    // Otherwise a click on a still-living view would call onViewClicked on a fragment whose fields
    // are now null. The field is cleared afterwards so this object stops holding the view.
    icPrcture1ClickedView.setOnClickListener(null);
    icPrcture1ClickedView = null;
    icPrcture2ClickedView.setOnClickListener(null);
    icPrcture2ClickedView = null;
    icPrcture3ClickedView.setOnClickListener(null);
    icPrcture3ClickedView = null;
    icPrcture4ClickedView.setOnClickListener(null);
    icPrcture4ClickedView = null;
    icPrcture5ClickedView.setOnClickListener(null);
    icPrcture5ClickedView = null;
    icPrcture6ClickedView.setOnClickListener(null);
    icPrcture6ClickedView = null;
    icPrcture7ClickedView.setOnClickListener(null);
    icPrcture7ClickedView = null;
    icPrcture8ClickedView.setOnClickListener(null);
    icPrcture8ClickedView = null;
    icPrcture9ClickedView.setOnClickListener(null);
    icPrcture9ClickedView = null;
    icPrcture10ClickedView.setOnClickListener(null);
    icPrcture10ClickedView = null;
    icPrcture20ClickedView.setOnClickListener(null);
    icPrcture20ClickedView = null;
    icPrcture21ClickedView.setOnClickListener(null);
    icPrcture21ClickedView = null;
    icPrcture22ClickedView.setOnClickListener(null);
    icPrcture22ClickedView = null;
    // tvSign and tvCommit are detached between the picture and delete groups, in the same order
    // the constructor bound them.
    tvSignClickedView.setOnClickListener(null);
    tvSignClickedView = null;
    tvCommitClickedView.setOnClickListener(null);
    tvCommitClickedView = null;
    ivPicDelete1ClickedView.setOnClickListener(null);
    ivPicDelete1ClickedView = null;
    ivPicDelete2ClickedView.setOnClickListener(null);
    ivPicDelete2ClickedView = null;
    ivPicDelete3ClickedView.setOnClickListener(null);
    ivPicDelete3ClickedView = null;
    ivPicDelete4ClickedView.setOnClickListener(null);
    ivPicDelete4ClickedView = null;
    ivPicDelete5ClickedView.setOnClickListener(null);
    ivPicDelete5ClickedView = null;
    ivPicDelete6ClickedView.setOnClickListener(null);
    ivPicDelete6ClickedView = null;
    ivPicDelete7ClickedView.setOnClickListener(null);
    ivPicDelete7ClickedView = null;
    ivPicDelete8ClickedView.setOnClickListener(null);
    ivPicDelete8ClickedView = null;
    ivPicDelete9ClickedView.setOnClickListener(null);
    ivPicDelete9ClickedView = null;
    ivPicDelete10ClickedView.setOnClickListener(null);
    ivPicDelete10ClickedView = null;
    ivPicDelete20ClickedView.setOnClickListener(null);
    ivPicDelete20ClickedView = null;
    ivPicDelete21ClickedView.setOnClickListener(null);
    ivPicDelete21ClickedView = null;
    // Last saved view; after this the instance holds neither the fragment nor any view.
    ivPicDelete22ClickedView.setOnClickListener(null);
    ivPicDelete22ClickedView = null;
  }
}
