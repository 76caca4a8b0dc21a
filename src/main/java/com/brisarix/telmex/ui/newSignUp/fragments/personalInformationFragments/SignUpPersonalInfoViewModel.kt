/*
 * Runs one sign-up request through a repository and reports its progress as a single state flow.
 * signUp moves the state from idle to in progress to success or failure, then back to idle once a
 * collector is attached, so a result is shown once. The companion's factory builds the view model
 * with a repository made from the application context.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.personalInformationFragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.brisarix.telmex.model.newSignIn.SignUpResponseBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class SignUpPersonalInfoViewModel(val repository: com.microsoft.clarity.ed.a) :
    ViewModel() {

    /**
     * Only this class writes the flow; it starts at idle, so a collector that arrives before any
     * call sees idle.
     */
    private val mutableState =
        MutableStateFlow<com.microsoft.clarity.sj.a<SignUpResponseBean>>(com.microsoft.clarity.sj.a.idle())

    // StateFlow is hot. It is always active
    val state: StateFlow<com.microsoft.clarity.sj.a<SignUpResponseBean>> = mutableState

    /**
     * Runs the sign-up request of the repository in [viewModelScope] and
     * publishes its progress and result through [state].
     */
    fun signUp(
        phone: String,
        email: String,
        password: String,
        name: String,
        lastname: String,
        mobile: String,
        paperless: String,
        legalName: String,
        activationType: String,
        token: String
    ) {
        viewModelScope.launch {
            mutableState.value = com.microsoft.clarity.sj.a.inProgress()
            try {
                val data = repository.y(
                    phone,
                    email,
                    password,
                    name,
                    lastname,
                    mobile,
                    paperless,
                    legalName,
                    activationType,
                    token
                )
                mutableState.value = com.microsoft.clarity.sj.a.success(data)
            } catch (e: Exception) {
                if (e is com.microsoft.clarity.ed.a.b) {
                    // The message is parsed as JSON; the literal text /n inside descripcion turns
                    // into a line break, so Dato/ninvalido shows on two lines.
                    val jsonObject = JSONObject(e.message)
                    val errorDescription = com.microsoft.clarity.tj.f.b(
                        jsonObject.getString("descripcion")
                    ).replace("/n", "\n")
                    // codigo is optional: with it the failure carries both description and code,
                    // without it only the description.
                    if (jsonObject.has("codigo")) {
                        val errorCode = com.microsoft.clarity.tj.f.b(
                            jsonObject.getString("codigo")
                        )
                        mutableState.value = com.microsoft.clarity.sj.a.failureWithCode(errorDescription, errorCode)
                    } else {
                        mutableState.value = com.microsoft.clarity.sj.a.failure(errorDescription)
                    }
                } else {
                    mutableState.value = com.microsoft.clarity.sj.a.failure(e)
                }
            }
            // Runs after both success and failure, once a screen collects, so state always ends at
            // idle and a later collector starts from idle rather than the last result.
            mutableState.subscriptionCount.first { it > 0 }
            // If nothing ever collects, the coroutine stays suspended before this line until
            // viewModelScope is cancelled when the view model is cleared.
            mutableState.value = com.microsoft.clarity.sj.a.idle()
        }
    }

    /**
     * Create the  custom [ViewModel]
     */
    // The phone code screen's name for the state.
    val signUpState: StateFlow<com.microsoft.clarity.sj.a<SignUpResponseBean>> get() = state

    companion object {
        // Other names the screens use for the same factory.
        fun provideFactory(): ViewModelProvider.Factory = factory
        fun createFactory(): ViewModelProvider.Factory = factory
        /**
         * Without the JVM rename, the getter of Factory would be getFactory and clash with the
         * getter of factory.
         */
        @get:JvmName("getUpperCaseFactory")
        val Factory: ViewModelProvider.Factory get() = factory

        /**
         * One shared factory; create ignores modelClass and always returns this view model, so it
         * must only be asked for SignUpPersonalInfoViewModel.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>, extras: CreationExtras
            ): T {
                // requireNotNull throws IllegalArgumentException when the creation extras carry no
                // application.
                val application = requireNotNull(
                    extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
                )
                // Each created view model gets a new repository built from the application context
                // rather than a screen's context.
                return SignUpPersonalInfoViewModel(
                    com.microsoft.clarity.ed.a(
                        application.applicationContext
                    )
                ) as T
            }
        }
    }
}
