/*
 * Loads the reward-locked preview ids from RewardRepositoryImpl into previews, once at creation
 * and again after each claim.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.RewardRepositoryImpl
import kotlinx.coroutines.launch

class RewardViewModel(application: Application) : AndroidViewModel(application) {
    val repository = RewardRepositoryImpl(application)

    // Previews that still need a rewarded ad.
    val previews = MutableLiveData<List<String>>()

    /**
     * Runs at creation, so observers get a list without calling anything first.
     */
    init {
        loadPreviews()
    }

    /**
     * Called after the claimed preview was saved in the repository; reloading drops it from previews.
     */
    fun claimReward() = loadPreviews()

    private fun loadPreviews() {
        viewModelScope.launch {
            // Each load replaces the whole list. viewModelScope keeps this write on the main
            // thread and cancels it when the model is cleared.
            previews.value = repository.getRewardItems()
        }
    }
}
