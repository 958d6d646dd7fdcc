/*
 * initContent builds the text in a SpannableStringBuilder and attaches a ClickableSpan to each
 * agreement name as it is appended. The TextView needs LinkMovementMethod for those spans to
 * receive taps. The window is set up before inflation. The button handler caches the activity,
 * acts on the choice, and then dismisses the dialog and finishes the activity.
 */
package com.dramenex.agent.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramenex.agent.R;
import com.dramenex.agent.login.LoginActivity;
import com.dramenex.agent.mine.UserAgreementActivity;
import com.dramenex.agent.utils.SPManager;

/**
 * First-start privacy prompt over the splash screen. "同意" records consent and goes to login,
 * "不同意" leaves the app. The two agreement names open their pages.
 */
public class PrivacyDialog extends DialogFragment {
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * These exact strings, brackets included, become the tappable parts of the text.
     */
    private static final String SERVICE = "《服务协议》";
    private static final String PRIVACY = "《隐私政策》";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called before inflation because requestWindowFeature must precede the dialog's content.
        initWindow();
        View view = inflater.inflate(R.layout.dialog_privacy, null);
        ButterKnife.bind(this, view);
        initContent();
        return view;
    }

    public static PrivacyDialog newInstance() {
        return new PrivacyDialog();
    }

    private void initContent() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append("感谢您使用本应用！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读");
        appendLink(text, SERVICE, 1);
        text.append("和");
        appendLink(text, PRIVACY, 2);
        text.append("，了解我们如何收集、使用、存储和保护您的个人信息：\n"
                + "1. 为提供商户进件、交易查询、收益与提现等服务，我们会收集您的手机号、身份证及银行卡等必要信息；\n"
                + "2. 为保障账号安全和消息推送，我们会申请设备信息、存储等权限，您可以拒绝或随时撤回授权；\n"
                + "3. 未经您的同意，我们不会向第三方提供您的个人信息。\n"
                + "如您同意以上内容，请点击“同意”开始使用我们的服务。");
        tvContent.setText(text);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would never get click
        // events.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the highlight that LinkMovementMethod would otherwise paint over a tapped link.
        tvContent.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Appends name as a link to UserAgreementActivity with the given type (1 服务协议, 2 隐私政策).
     */
    private void appendLink(SpannableStringBuilder text, String name, int type) {
        // start is taken before appending so the span covers exactly the name. With a 38-character
        // prefix, "《服务协议》" spans 38 to 44.
        int start = text.length();
        text.append(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getActivity(), UserAgreementActivity.class);
                // type is captured from the argument, so each span keeps its own code.
                intent.putExtra("type", type);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(tvContent.getContext(), R.color.theme_color));
                // Links take the theme colour and lose the default underline.
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void initWindow() {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only the two buttons close it: back and outside taps are ignored.
        setCancelable(false);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Same 85 percent width as the type chooser: a 720-pixel-wide screen gives 612 pixels.
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @OnClick({R.id.tv_agree, R.id.tv_disagree})
    public void onViewClicked(View view) {
        // Read before dismiss, so finish below still has the activity once the fragment is
        // removed.
        Activity activity = getActivity();
        if (view.getId() == R.id.tv_agree) {
            // Any non-empty value counts as consent for SplashActivity.
            SPManager.getInstance().saveProtocol("1");
            // Login is started while the host is still running, before it finishes below.
            startActivity(new Intent(activity, LoginActivity.class));
        }
        dismiss();
        // Finishing the splash either leaves the app or leaves only the login screen.
        activity.finish();
    }
}
