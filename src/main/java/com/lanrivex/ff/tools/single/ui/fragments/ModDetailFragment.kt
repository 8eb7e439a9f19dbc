/*
 * Shows one mod passed in through navigation arguments: a large image of the selected skin and a
 * two-column grid of the mod's other skins, which a search field filters. Tapping a skin opens a
 * reward dialog when its preview is among the shared view model's previews and a rewarded ad is
 * ready. Otherwise it shows the full_apply interstitial with a SkinSelectTask. The binding is
 * built in onCreateView and cleared in onDestroyView, so onViewCreated must run between them.
 * navigateToApply sends the mod, the selected skin and the tapped skin to the apply screen.
 */
package com.lanrivex.ff.tools.single.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.config2.ConfigManager
import app.data.RewardRepositoryImpl
import app.navigation.NavFragment
import app.navigation.adapter.SkinAdapter
import app.navigation.loadImage
import app.premium.ui.RewardClaimListener
import app.premium.ui.RewardDialogFragment
import app.skin.install.ApplyModFragmentArgs
import app.skin.install.ModDetailArgs
import app.skin.install.ModDetailBackClickListener
import app.skin.install.ModDetailObserver
import app.skin.install.RewardClaimAction
import app.skin.install.SkinPickerClickListener
import app.skin.install.SkinSelectTask
import app.ui.bindings.ModDetailBinding
import app.viewmodel.RewardViewModel
import ads.manager.AdManager
import com.lanrivex.ff.tool.free.R
import com.lanrivex.ff.tools.single.data.SkinItem

class ModDetailFragment : NavFragment() {
    val navArgs: ModDetailArgs by navArgs()
    var binding: ModDetailBinding? = null
    /**
     * Null until onViewCreated fills it. It lives on the fragment instance, so a recreated view
     * keeps the earlier choice instead of resetting it.
     */
    var selectedSkin: SkinItem? = null
    var skinAdapter: SkinAdapter? = null
    /**
     * Scoped to the activity, so its previews are shared with other fragments hosted by the same
     * activity.
     */
    val rewardViewModel: RewardViewModel by activityViewModels()

    /**
     * Built on first access only, and requireContext throws if that first access happens while the
     * fragment is detached.
     */
    val rewardInfoHelper by lazy {
        RewardRepositoryImpl(requireContext())
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.st_fragment_item_detail, container, false).also { view ->
            // Fails with the resource name of the first view missing from the layout
            fun <T : View> findRequired(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root cast requires the layout's top view to be a LinearLayout, otherwise a
            // ClassCastException is thrown here.
            binding = ModDetailBinding(
                root = view as LinearLayout,
                des = findRequired(R.id.des),
                searchField = findRequired(R.id.edittext),
                selectedSkinImage = findRequired(R.id.image),
                backButton = findRequired(R.id.ivBack),
                changeSkinButton = findRequired(R.id.ivEdit),
                defaultSelectedSkin = findRequired(R.id.llDefaultSkin),
                toolbar = findRequired(R.id.llToolbar),
                list = findRequired(R.id.recyclerView)
            )
        }
    }

    fun navigateToApply(preview: SkinItem) {
        // Falls back to the mod's first skin when none is selected, and first() throws
        // NoSuchElementException if the mod has no skins.
        val originalSkinPreview = selectedSkin ?: navArgs.modItem.skins.first()

        val args = ApplyModFragmentArgs(
            navArgs.modItem, originalSkinPreview, preview
        )

        navigateTo(R.id.applyModFragment, args.toBundle())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy while the fragment stays alive. The
        // binding!! in onViewCreated relies on onCreateView having set it again first.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The reward path is tried only when the tapped skin's preview string is in the view
        // model's previews. A null LiveData value counts as not contained, so the interstitial
        // runs instead.
        skinAdapter = SkinAdapter(onItemClick = { preview ->
            if (rewardViewModel.previews.value?.contains(preview.preview) == true) {
                val configManager = ConfigManager.getInstance(requireContext())
                val adConfig = configManager.getAdConfig()
                val adUnits = adConfig?.adUnits?.get("reward_item")
                val availableUnit = adUnits?.units?.firstOrNull { it.isEnabled }
                val isFullLoaded = AdManager.getInstance(requireContext()).isLoaded("reward_item")
                // All three checks must pass: ads enabled in the config, at least one enabled unit
                // under reward_item, and a loaded reward_item ad. If any fails, the skin gets the
                // same full_apply interstitial as a skin outside the previews.
                if (configManager.getAdConfig()?.isAdsEnabled == true && availableUnit?.isEnabled == true && isFullLoaded) {
                    val activity = requireActivity() as AppCompatActivity
                    RewardDialogFragment().apply {
                        listener = RewardClaimListener(RewardClaimAction(
                            this@ModDetailFragment, preview
                        ))
                    }.show(activity.supportFragmentManager, "RewardInfoDialogFragment")
                    return@SkinAdapter
                } else {
                    AdManager.getInstance(requireActivity()).showInterstitial(
                        requireActivity(),
                        "full_apply",
                        SkinSelectTask(this@ModDetailFragment, preview)
                    )
                }
            } else {
                AdManager.getInstance(requireActivity()).showInterstitial(
                    requireActivity(),
                    "full_apply",
                    SkinSelectTask(this@ModDetailFragment, preview)
                )
            }
        })

        binding!!.apply {
            backButton.setOnClickListener(
                ModDetailBackClickListener(
                    this@ModDetailFragment
                )
            )
            // Defaults to the mod's last skin, while navigateToApply falls back to the first, and
            // last() throws on an empty skin list.
            if (selectedSkin == null) selectedSkin = navArgs.modItem.skins.last()
            selectedSkinImage.loadImage(selectedSkin?.thumb ?: "")

            list.layoutManager = GridLayoutManager(requireContext(), 2)
            list.adapter = skinAdapter
            list.itemAnimator = DefaultItemAnimator()


            changeSkinButton.setOnClickListener(SkinPickerClickListener(this@ModDetailFragment))

            rewardViewModel.previews.observe(viewLifecycleOwner, ModDetailObserver(this@ModDetailFragment))

            // The selected skin is kept out of the grid by comparing preview strings, so any other
            // skin with the same preview is hidden as well.
            skinAdapter?.submitList(navArgs.modItem.skins.filterNot { item ->
                item.preview == selectedSkin?.preview
            })

            searchField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Do Nothing
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                    // Do Nothing
                }

                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString()
                    // Rebuilt on every edit so that the exclusion follows the current selectedSkin
                    // rather than the one at setup.
                    val filteredList = navArgs.modItem.skins.filterNot { item ->
                        item.preview == selectedSkin?.preview
                    }
                    // Matching is a case-insensitive substring test on preview, so typing Red
                    // keeps a skin whose preview is dark_red_01. A null preview becomes an empty
                    // string and never matches non-empty text.
                    if (text.isNotEmpty()) {
                        skinAdapter?.submitList(filteredList.filter { item ->
                            item.preview.orEmpty().lowercase()
                                .contains(text.lowercase())
                        })
                    } else {
                        // Empty text shows every skin except the selected one, the same list
                        // submitted at setup.
                        skinAdapter?.submitList(filteredList)
                    }
                }
            })

        }
        // Preloads the "full_mod_more" interstitial each time the view is created.
        AdManager.getInstance(requireContext()).interstitialPreloader.preloadInterstitial(requireActivity(), "full_mod_more")

    }

    companion object {
        const val initialIndex = 0
    }

}
