/*
 * Loads one tool response from the repository when created and publishes it through LiveData for
 * observers.
 */
package app.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tool.repository.FFToolRepository
import com.lanrivex.ff.tool.free.data.model.FFToolResponse
import kotlinx.coroutines.launch

class ToolViewModel() : ViewModel() {
    val repository = FFToolRepository()

    val response = MutableLiveData<FFToolResponse?>()

    var loading: Boolean = false

    init {
        loadData()
    }

    fun loadData() {
        loading = true
        viewModelScope.launch {
            try {
                // On failure the stack trace is printed and response keeps its previous value,
                // which is null on the first load.
                response.value = repository.getModel()
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            } finally {
                // Cleared whether the load succeeded or failed.
                loading = false
            }
        }
    }
}
