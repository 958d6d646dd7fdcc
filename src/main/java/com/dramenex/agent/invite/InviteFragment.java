package com.dramenex.agent.invite;

import com.dramenex.agent.base.BaseFragment;

/**
 * Invite tab placeholder: MainActivity only declares it; the invite tab shows MerchantListActivity.
 */
public class InviteFragment extends BaseFragment {
}
