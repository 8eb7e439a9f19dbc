/*
 * Keeps the mod collection for the screens that share this model. load() fetches it from
 * ModRepositoryImpl in a coroutine and publishes it through mods.
 */
package app.navigation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.ModRepositoryImpl
import com.lanrivex.ff.tools.single.data.ModResponse
import kotlinx.coroutines.launch

class ModViewModel(application: Application) : AndroidViewModel(application) {
    val repository = ModRepositoryImpl(application)

    val mods = MutableLiveData<ModResponse?>()

    // Set once a load has succeeded; a failed load can be retried.
    var loaded: Boolean = false

    fun load() {
        // viewModelScope runs on the main dispatcher, so mods.value can be set directly, and the
        // job is cancelled when the model is cleared. Each call starts a new coroutine.
        viewModelScope.launch {
            try {
                mods.value = repository.getModCollection()
                loaded = true
            } catch (e: Exception) {
                // Failures are only logged, and mods keeps its previous value.
                e.printStackTrace()
            }
        }
    }
}
