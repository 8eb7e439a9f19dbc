/*
 * Shows a bottom sheet that prompts for a premium upgrade. It logs a screen view when its view is
 * built and an upgrade_pro_click event for each button. The OK button logs the click, triggers the
 * host's upgrade action and dismisses, while the close icon dismisses and logs. The checkbox is
 * wired to UpgradeSwitchListener, which writes the inverse of the checkbox state to the
 * PREF_UPGRADE_SUCCESS preference, so checking the box stores false.
 */
package app.premium.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.lanrivex.ff.tool.free.R;

import app.util.UpgradePromptCallback;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.adkit.app.analytics.AnalyticsHelper;
import com.adkit.app.analytics.AnalyticsLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Dialog prompting the user to upgrade to premium.
 */
public class UpgradeDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener{


    /** Listener notified when the user chooses to upgrade. */
    public UpgradeDialogListener listener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.st_upgrade_premium, container, false // Don't attach to parent directly.
                );
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        view.findViewById(R.id.btnOk).setOnClickListener(this);
        view.findViewById(R.id.ivClose).setOnClickListener(this);

        // The findViewById result is used without a null check, so the layout must contain a
        // CheckBox with the id checkbox.
        CheckBox cbAccept = view.findViewById(R.id.checkbox);
        cbAccept.setOnCheckedChangeListener(
                new UpgradeSwitchListener(this));

        //Analytics
        Context context = requireContext();


        AnalyticsHelper analyticsHelper = new AnalyticsHelper();
        AnalyticsLogger analyticsLogger = new AnalyticsLogger(context);

        HashMap<String, String> screenParams = new HashMap<>();
        screenParams.put("screen_name", "upgrade_pro_dialog_view");
        // The same event goes out twice: once as a map through h.f.a.b.a, and once as a Bundle
        // through the logger's firebaseAnalytics field.
        h.f.a.b.a("screen_view", screenParams);
        Bundle screenBundle = new Bundle();
        screenBundle.putString("screen_name", "upgrade_pro_dialog_view");
        analyticsLogger.firebaseAnalytics.b.b(null, "screen_view", screenBundle, false, true, null);
    }


    @Override public void onClick(View v) {


        // Close only dismisses and logs the click; listener is not notified.
        if(v.getId() == R.id.ivClose){
            dismiss();

            //Analytics
            HashMap<String, String> params = new HashMap<>();
            params.put("button", "close");

            Context context = requireContext();


            AnalyticsHelper analyticsHelper = new AnalyticsHelper();
            AnalyticsLogger analyticsLogger = new AnalyticsLogger(context);

            h.f.a.b.a("upgrade_pro_click", params);
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            analyticsLogger.firebaseAnalytics.b.b(null, "upgrade_pro_click", bundle, false, true, null);
        }else if(v.getId() == R.id.btnOk){
            HashMap<String, String> params = new HashMap<>();
            params.put("button", "watch_ads");

            Context context = requireContext();


            AnalyticsHelper analyticsHelper = new AnalyticsHelper();
            AnalyticsLogger analyticsLogger = new AnalyticsLogger(context);

            h.f.a.b.a("upgrade_pro_click", params);
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            analyticsLogger.firebaseAnalytics.b.b(null, "upgrade_pro_click", bundle, false, true, null);

            // The listener must also be an UpgradePromptCallback, because it is cast to that type
            // to reach its action; any other implementation throws ClassCastException here.
            // UpgradeDialogListener itself declares no methods.
            if (listener != null) {
                ((UpgradePromptCallback)listener).action.onUpgrade();
            }


            // dismiss runs whether or not a listener was set, after the upgrade action has been
            // triggered.
            dismiss();
        }

    }


    /**
     * Marker interface for the host reacting to the upgrade prompt.
     */
    public interface UpgradeDialogListener {
    }

}
