/*
 * Runs three independent network requests and publishes each outcome through its own StateFlow for
 * the UI to collect. Each request method launches in viewModelScope, sets an in-progress value,
 * calls one repository method, then stores a success value, an error message or the raw exception.
 * It then waits for a collector and resets the flow to its starting value, so an old result is not
 * replayed later.
 */
package com.brisarix.telmex.ui.entertainment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.brisarix.telmex.model.entertainment.ClaroProductsResponseBean
import com.brisarix.telmex.model.entertainment.EntertainmentsResponseBean
import com.brisarix.telmex.model.entertainment.LinkStreamingResponseBean
import com.brisarix.telmex.model.entertainment.RecoverStreamingResponseBean
import com.microsoft.clarity.sj.a
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

class EntertainmentRedesignViewModel(val repository: com.microsoft.clarity.dc.a) : ViewModel() {

    /**
     * Starts at a.e(), which is also the last value every getTenureEntertainment run writes, so
     * the flow rests on it before and after each call.
     */
    private val tenureMutable = MutableStateFlow<a<EntertainmentsResponseBean>>(a.e())
    val tenureState = tenureMutable as StateFlow<a<EntertainmentsResponseBean>>

    /**
     * Calling this again while a run is in flight starts a second coroutine on the same flow;
     * whichever finishes last sets the final value.
     */
    fun getTenureEntertainment(){
        viewModelScope.launch {
            // Written before the suspend call so collectors see a change as soon as the request
            // starts, even if it then fails.
            tenureMutable.value = a.f()
            try {
                tenureMutable.value = a.success(repository.u())
            } catch (th: Exception) {
                // HTTP failures are reduced to a message string for a.a, while any other
                // exception, such as an IOException from a network failure, goes whole to a.c.
                when (th) {
                    is HttpException -> {
                        if (th.code() == 500) {
                            // Only a 500 reply is read for a server message. A JSON body with a
                            // "message" string is passed on unchanged; any other body gets the
                            // fixed message.
                            val errorMessage = try {
                                // The !! checks and the JSON parse sit inside the try, so a
                                // missing response, missing error body or malformed body falls
                                // back to the fixed text instead of escaping the catch.
                                JSONObject(th.response()!!.errorBody()!!.string()).getString("message")
                            } catch (ex: Exception) {
                                "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."
                            }
                            tenureMutable.value =
                                a.a(errorMessage)
                        } else {
                            tenureMutable.value =
                                a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                        }
                    }

                    else -> {
                        tenureMutable.value = a.c(th)
                    }
                }
            }
            // The flow ends on the same value it started with, once a screen collects the result
            // or error.
            tenureMutable.subscriptionCount.first { it > 0 }
            tenureMutable.value = a.e()
        }
    }

    private val linkMutable = MutableStateFlow<a<LinkStreamingResponseBean>>(a.e())
    val linkState = linkMutable as StateFlow<a<LinkStreamingResponseBean>>

    /**
     * The seven strings go to repository.v in exactly this order, so any change to the parameters
     * must be matched in that call.
     */
    fun linkStreaming(streaming: String, productAmazon: String, productNetflix: String, mail: String, virtualDisney: String, folioHiringDisney: String, entertainmentDisney: String
    ) {
        viewModelScope.launch {
            linkMutable.value = a.f()
            try {
                linkMutable.value = a.success(repository.v(streaming, productAmazon, productNetflix, mail, virtualDisney, folioHiringDisney, entertainmentDisney))
            } catch (th: Exception) {
                when (th) {
                    is HttpException -> {
                        if (th.code() == 500) {
                            val errorMessage = try {
                                JSONObject(th.response()!!.errorBody()!!.string()).getString("message")
                            } catch (ex: Exception) {
                                "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."
                            }
                            linkMutable.value = a.a(errorMessage)
                        } else {
                            linkMutable.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                        }
                    }

                    else -> {
                        linkMutable.value = a.c(th)
                    }
                }
            }
            // Returns at once if a collector is already attached; otherwise the coroutine stays
            // suspended until one appears or the view model is cleared.
            linkMutable.subscriptionCount.first { it > 0 }
            linkMutable.value = a.e()
        }
    }

    /**
     * Kept apart from linkState, so a recover request and a link request can run together without
     * overwriting each other's result.
     */
    private val recoverMutable = MutableStateFlow<a<RecoverStreamingResponseBean>>(a.e())
    val recoverState = recoverMutable as StateFlow<a<RecoverStreamingResponseBean>>

    fun recoverStreaming(streaming: String, productAmazon: String, productNetflix: String, mail: String,
    ) {
        viewModelScope.launch {
            recoverMutable.value = a.f()
            try {
                recoverMutable.value = a.success(repository.w(streaming, productAmazon, productNetflix, mail))
            } catch (th: Exception) {
                when (th) {
                    is HttpException -> {
                        if (th.code() == 500) {
                            val errorMessage = try {
                                JSONObject(th.response()!!.errorBody()!!.string()).getString("message")
                            } catch (ex: Exception) {
                                "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."
                            }
                            recoverMutable.value = a.a(errorMessage)
                        } else {
                            recoverMutable.value = a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.")
                        }
                    }

                    else -> {
                        recoverMutable.value = a.c(th)
                    }
                }
            }
            recoverMutable.subscriptionCount.first { it > 0 }
            recoverMutable.value = a.e()
        }
    }

    private val productsMutable = MutableStateFlow<a<ClaroProductsResponseBean>>(a.e())
    private val productsState = productsMutable as StateFlow<a<ClaroProductsResponseBean>>

    companion object {
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // checkNotNull throws IllegalStateException when the extras carry no Application,
                // so the provider must supply APPLICATION_KEY.
                val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                // The application context does not keep an Activity alive; each create call builds
                // a new repository.
                val repository = com.microsoft.clarity.dc.a(application.applicationContext)
                return EntertainmentRedesignViewModel(repository) as T
            }
        }
    }
}
