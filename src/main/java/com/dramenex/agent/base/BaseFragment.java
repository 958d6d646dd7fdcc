package com.dramenex.agent.base;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments: keeps the hosting activity as mActivity, registers with EventBus on
 * request and unregisters on destroy.
 */
public class BaseFragment extends Fragment {
    protected FragmentActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * A callback can arrive after the fragment or its activity is gone.
     */
    public boolean isDestroy() {
        return mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || !isAdded();
    }

    public void skipToActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    /**
     * Called after the user returns from the permission settings page.
     */
    public void handlerPermissionForActivityResult() {
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
