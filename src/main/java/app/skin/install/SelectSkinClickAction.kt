package app.skin.install

import android.os.Bundle
import app.analytics.events.EventLogger
import com.lanrivex.ff.tools.single.data.SkinItem
import com.lanrivex.ff.tools.single.ui.fragments.SelectSkinBottomSheetFragment
import com.google.firebase.analytics.FirebaseAnalytics

class SelectSkinClickAction(private val fragment: SelectSkinBottomSheetFragment) : (SkinItem) -> Unit {
    override fun invoke(skin: SkinItem) {
        fragment.onSkinSelected?.invoke(skin)
        fragment.dismiss()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(fragment.requireContext())
        val params = hashMapOf<String, String>()
        EventLogger.logEvent("change_default_skin_view_click", params)
        firebaseAnalytics.logEvent("change_default_skin_view_click", Bundle().apply {
            params.mapValues { putString(it.key, it.value) }
        })
    }
}
