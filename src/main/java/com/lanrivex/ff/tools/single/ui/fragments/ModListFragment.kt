/*
 * Shows the mods for the category passed in navigation arguments as a two-column grid, backed by a
 * ModViewModel shared with the host activity. When the view is created it triggers a one-time
 * load, sets the title from the category, wires the grid to itemAdapter and observes the view
 * model's mods through a ModResponseObserver tied to this fragment. It then shows a banner,
 * preloads an interstitial and starts gameHost. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.lanrivex.ff.tools.single.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrivex.ff.tool.free.R
import com.lanrivex.ff.tool.free.databinding.StFragmentItemListBinding
import com.lanrivex.ff.tools.single.data.Category
import app.navigation.NavFragment
import app.navigation.adapter.ModAdapter
import app.navigation.viewmodel.ModViewModel
import app.skin.install.ModItemClickAction
import app.skin.install.ModListArgs
import app.skin.install.ModListBackClickListener
import app.skin.install.ModResponseObserver
import app.skin.install.SkinInstaller
import ads.manager.AdManager

class ModListFragment : NavFragment() {
    private var _binding: StFragmentItemListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the loaded flag and the mods survive this fragment being
     * recreated.
     */
    private val viewModel: ModViewModel by activityViewModels()
    private val navArgs: ModListArgs by navArgs()
    /**
     * Lazy so the arguments are read on first use, after the fragment has its arguments bundle.
     */
    val category: Category by lazy { navArgs.category }

    private val modAdapter by lazy {
        SkinInstaller(
            requireActivity(),
            gameHost
        )
    }
    /**
     * Clicks on grid items go to a ModItemClickAction that holds this fragment.
     */
    val itemAdapter by lazy {
        ModAdapter(
            ModItemClickAction(
                this
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = StFragmentItemListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept alive while the fragment itself sits
        // on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Load the mods only once, unless they are already available
        viewModel.run {
            if (!loaded && mods.value == null) load()
        }
        binding.ivBack.setOnClickListener(ModListBackClickListener(this))
        // Any category other than WEAPON gets the skins title.
        binding.tvTitle.text = if (category == Category.WEAPON) requireContext().getString(
            R.string.title_single_weapon
        ) else requireContext().getString(
            R.string.title_single_skins
        )
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = itemAdapter
            itemAnimator = DefaultItemAnimator()
        }
        // Tied to viewLifecycleOwner, so the observer is removed with the view and a recreated
        // view does not stack a second one.
        viewModel.mods.observe(viewLifecycleOwner, ModResponseObserver(this))
        val adManager = AdManager.getInstance(requireContext())
        adManager.showBannerAds(requireActivity(), binding.flBanner, "banner_common")
        adManager.interstitialPreloader.preloadInterstitial(requireActivity(), "full_apply")
        gameHost.start()

    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
