/*
 * Bottom sheet that lists the skins of the mod passed in navigation arguments in a two-column grid
 * and narrows that grid as the user types. On view creation it submits the full skin list, logs a
 * screen_view event to both EventLogger and Firebase Analytics, then attaches a text watcher. The
 * watcher's afterTextChanged resubmits either a filtered list or the full list to the same
 * adapter. Skin clicks go to SelectSkinClickAction and the back icon to
 * SkinSheetCloseClickListener.
 */
package com.lanrivex.ff.tools.single.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrivex.ff.tool.free.databinding.StBottomSheetFragmentChangeSkinBinding
import com.lanrivex.ff.tools.single.data.SkinItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics.events.EventLogger
import app.navigation.adapter.SkinAdapter
import app.skin.install.SelectSkinArgs
import app.skin.install.SelectSkinClickAction
import app.skin.install.SkinSheetCloseClickListener
import java.util.HashMap
import java.util.Locale

class SelectSkinBottomSheetFragment : BottomSheetDialogFragment() {
    private var _binding: StBottomSheetFragmentChangeSkinBinding? = null
    /**
     * Throws if read outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Stays null unless assigned from outside; no code in this class invokes it.
     */
    var onSkinSelected: ((SkinItem) -> Unit)? = null
    private val navArgs: SelectSkinArgs by navArgs()

    /**
     * Lazy so one adapter instance receives every later submitList call.
     */
    private val skinAdapter by lazy { SkinAdapter(SelectSkinClickAction(this)) }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = StBottomSheetFragmentChangeSkinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener(SkinSheetCloseClickListener(this))
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = skinAdapter
            itemAnimator = DefaultItemAnimator()
        }

        // The full list is shown first; typing replaces it below.
        skinAdapter.submitList((navArgs.modItem.skins))

        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // The same screen name goes to two sinks: EventLogger takes a String map, while Firebase
        // takes a Bundle keyed by its standard screen-view parameter.
        val params2: HashMap<String, String> = HashMap<String, String>()
        params2["screen_name"] = "change_default_skin_view"
        EventLogger.logEvent("screen_view", params2)
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "change_default_skin_view")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)

        binding.edittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Clearing the field submits the complete list again.
                if (editable.toString().isNotEmpty()) {
                    // Keep the skins whose preview contains the typed text, ignoring case
                    val data = navArgs.modItem.skins
                    // Skins with a null preview count as an empty string, so they drop out for any
                    // non-empty query. Locale.ROOT keeps lowercasing independent of the device
                    // language.
                    val filteredList = data.filter {
                        (it.preview ?: "").lowercase(Locale.ROOT)
                            .contains(editable.toString().lowercase(Locale.ROOT))
                    }

                    // Each change filters the original navArgs list rather than the previous
                    // result, so deleting characters widens the match again.
                    skinAdapter.submitList((filteredList))
                } else {
                    skinAdapter.submitList((navArgs.modItem.skins))
                }

            }

        })


    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
