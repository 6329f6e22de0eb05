/*
 * Loads a parent's assistants, secondary parents, incoming requests and user QR codes from the API
 * and publishes each one as LiveData for a screen to observe. createMultipleApiCall fetches all
 * four lists in parallel on the IO scheduler and waits for all of them through Single.zip. It then
 * passes each response to a private handler on the main thread and works out an empty-state flag.
 * The activate and deactivate calls each send one request and, on success, reload only the list
 * they touched. Progress and failures go out through enqueueSignal using Load, StopLoading and
 * SomethingWentWrong, with the message text placed in errorMessage.
 */
package com.torsavel.BlueRide.Parent.Assistant.ViewModel

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Assistant.Model.AssistantModel
import com.torsavel.BlueRide.Parent.Assistant.Model.IncomingRequestModel
import com.torsavel.BlueRide.Parent.Assistant.Model.QRCodesResponse
import com.torsavel.BlueRide.Parent.Assistant.Model.ResponseAssistant
import com.torsavel.BlueRide.Parent.Assistant.Model.UserQRCodeModel
import com.torsavel.BlueRide.R

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

import java.io.IOException

class ChooseAssistantViewModel(val app: Application) :
    BaseAssistantViewModel(app) {

    /**
     * Holds assistants whose pivot.isActive is 1 and is filled only by filterAssistants.
     */
    private val _activeAssistants = MutableLiveData<List<AssistantModel>>()
    val activeAssistantsLive: LiveData<List<AssistantModel>>
        get() = _activeAssistants

    /**
     * Holds assistants whose pivot.isActive is 0; assistants with a null pivot or any other
     * isActive value appear in neither list.
     */
    private val _notActiveAssistants = MutableLiveData<List<AssistantModel>>()
    val notActiveAssistantsLive: LiveData<List<AssistantModel>>
        get() = _notActiveAssistants

    /**
     * Posted both by the batch load and by getAllUsersQRCode, and holds null when a successful
     * response has no body.
     */
    private val _userQrCode = MutableLiveData<List<UserQRCodeModel>>()
    val userQrCodeLive: LiveData<List<UserQRCodeModel>>
        get() = _userQrCode

    /**
     * Secondary parents are published as the server returns them, with no filtering by pivot.
     */
    private val _secondParents = MutableLiveData<List<AssistantModel>>()
    val secondParentsLive: LiveData<List<AssistantModel>>
        get() = _secondParents

    private val _incomingRequests = MutableLiveData<List<IncomingRequestModel>>()
    val incomingRequestsLive: LiveData<List<IncomingRequestModel>>
        get() = _incomingRequests

    /**
     * Working buffer that getIncomingRequests rebuilds on each successful response.
     * createMultipleApiCall also reads it to decide the empty state, so after a failed response it
     * still holds the last list parsed.
     */
    private val incomingRequestsListLocal = ArrayList<IncomingRequestModel>()

    /**
     * The flag is true only when requests, secondary parents, assistants and QR codes all come
     * back empty.
     */
    private val _emptyStateAssistant = MutableLiveData<Boolean>()
    val emptyStateAssistant: LiveData<Boolean>
    get() = _emptyStateAssistant

    /**
     * Sets every list to null so observers drop stale data. It uses setValue, so it must run on
     * the main thread. It leaves _emptyStateAssistant and incomingRequestsListLocal untouched.
     */
    fun clear () {
        _activeAssistants.value = null
        _notActiveAssistants.value = null
        _userQrCode.value = null
        _secondParents.value = null
        _incomingRequests.value = null
    }

    fun createMultipleApiCall (context: Context) {
        // each load keeps its own answers (a body is read once; two loads can overlap)
        lateinit var responseAssistants: Response<ResponseAssistant>
        lateinit var responseUserQrCode: Response<QRCodesResponse>
        lateinit var responseSecondaryParents: Response<ResponseAssistant>
        lateinit var responseIncomingRequests: Response<ResponseBody>
        enqueueSignal(Load)
        // Each Single gets its own subscribeOn, so the four requests run at the same time rather
        // than one after another.
        val single1 = apiServices.getIncomingRequests().subscribeOn(Schedulers.io())
        val single2 = apiServices.getSecondaryParents().subscribeOn(Schedulers.io())
        val single3 = apiServices.getListAssistant().subscribeOn(Schedulers.io())
        val single4 = apiServices.getUserQrCodes().subscribeOn(Schedulers.io())

        // zip emits only after all four Singles succeed, and the argument order here must match
        // the Function4 type order. If any request errors, the whole zip errors, none of the
        // handlers run and the error branch reports a connection failure. The combiner only stores
        // the responses; the real handling happens on the main thread after observeOn.
        Single.zip(single1, single2, single3, single4, Function4<Response<ResponseBody>, Response<ResponseAssistant>, Response<ResponseAssistant>, Response<QRCodesResponse>, Unit> { incomingRequest, secondaryParent, assistants, userQRCodes ->
            responseIncomingRequests = incomingRequest
            responseSecondaryParents = secondaryParent
            responseAssistants = assistants
            responseUserQrCode = userQRCodes

        }).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The handlers run before the empty-state check, and getIncomingRequests must
                // finish first so the buffer reflects this response. Each handler reports its own
                // HTTP failures, so one bad response can raise an error while the other lists are
                // still published.
                getAllAssistant(context, responseAssistants)
                getAllSecondaryParents(context, responseSecondaryParents)
                getIncomingRequests(context, responseIncomingRequests)
                getAllUserQrCode(context, responseUserQrCode)

                // Empty state only when no requests, secondary parents, assistants or QR codes exist
                if (incomingRequestsListLocal.isNullOrEmpty()) {
                    if (!responseSecondaryParents.body()?.assistants.isNullOrEmpty()) {
                        _emptyStateAssistant.postValue(false)
                    } else {
                        if (!responseAssistants.body()?.assistants.isNullOrEmpty()) {
                            _emptyStateAssistant.postValue(false)
                        } else {
                            if (!responseUserQrCode.body()?.userQRCodeModel.isNullOrEmpty()) {
                                _emptyStateAssistant.postValue(false)
                            } else {
                                _emptyStateAssistant.postValue(true)
                            }
                        }
                    }
                } else {
                    _emptyStateAssistant.postValue(false)
                }
                // StopLoading is sent once all the handlers are done, even if one of them already
                // sent StopLoading together with an error.
                enqueueSignal(StopLoading)
            }, {
                // Reached when any of the four requests fails with an exception, for example a
                // network failure.
                errorMessage = context.getString(R.string.server_error)
                enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
            })
    }

    /**
     * Handles three cases. A success has its assistants split by filterAssistants. A 400 expects a
     * JSON error body whose "errors" string is shown through SomethingWentWrong.ErrorMessage. Any
     * other code gets the generic server error. A success requires a non-null body, because of the
     * !!.
     */
    private fun getAllAssistant (context: Context, response: Response<ResponseAssistant>) {
        if (response.isSuccessful) {
            val assistantList = response.body()!!.assistants
            filterAssistants(assistantList)
        } else if (response.code() == 400) {
            try {
                // string() reads the error body stream, which can be read only once. A body that
                // is not JSON, or lacks "errors", falls into the catch and only stops loading.
                val errorBody = JSONObject(response.errorBody()!!.string())
                errorMessage = errorBody.getString("errors")
                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
            } catch (e: JSONException) {
                enqueueSignal(StopLoading)
                e.printStackTrace()
            } catch (e: IOException) {
                enqueueSignal(StopLoading)
                e.printStackTrace()
            }
        } else {
            errorMessage = context.getString(R.string.server_error)
            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
        }
    }

    /**
     * Has no separate 400 branch, so any failed code gets the generic message. It sends no
     * StopLoading of its own and relies on the one createMultipleApiCall sends afterwards.
     */
    private fun getAllUserQrCode (context: Context, response: Response<QRCodesResponse>) {
        if (response.isSuccessful) {
            _userQrCode.postValue(response.body()?.userQRCodeModel)
        } else {
            errorMessage = context.getString(R.string.server_error)
            enqueueSignal(SomethingWentWrong.ConnectionFailure)
        }
    }

    /**
     * Uses the same three-way success / 400 / other handling as the assistant handler. The
     * difference is that the list is posted as it is rather than split by active state.
     */
    private fun getAllSecondaryParents (context: Context, response: Response<ResponseAssistant>) {
        if (response.isSuccessful) {
            _secondParents.postValue(response.body()!!.assistants)
        } else if (response.code() == 400) {
            try {
                val errorBody = JSONObject(response.errorBody()!!.string())
                errorMessage = errorBody.getString("errors")
                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
            } catch (e: JSONException) {
                enqueueSignal(StopLoading)
                e.printStackTrace()
            } catch (e: IOException) {
                enqueueSignal(StopLoading)
                e.printStackTrace()
            }
        } else {
            errorMessage = context.getString(R.string.server_error)
            enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
        }
    }

    /**
     * Parses the raw body by hand. It expects a top-level object with a "data" array, and Gson
     * turns each element into an IncomingRequestModel. For example, a "data" array of three
     * objects yields three models, in the same order.
     */
    private fun getIncomingRequests (context: Context, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            try {
                // Clearing first stops entries from piling up across reloads. If a JSONException
                // is thrown partway through, the buffer keeps the entries parsed so far and
                // _incomingRequests is not updated.
                incomingRequestsListLocal.clear()
                val jsonObject =
                    JSONObject(response.body()!!.string())
                val dataObj = jsonObject.getJSONArray("data")
                for (i in 0 until dataObj.length()) {
                    val job = dataObj.getJSONObject(i)
                    val incomingRequest =
                        Gson().fromJson(job.toString(), IncomingRequestModel::class.java)
                    incomingRequestsListLocal.add(incomingRequest)
                }
                // setValue is usable here because this runs on the main thread after observeOn.
                // toList hands observers a copy, so a later clear() of the buffer does not change
                // what they hold.
                _incomingRequests.value = incomingRequestsListLocal.toList()
            } catch (e: JSONException) {
                errorMessage = context.getString(R.string.server_error)
                enqueueSignal(SomethingWentWrong.ConnectionFailure)
            }
        } else {
            errorMessage = context.getString(R.string.server_error)
            enqueueSignal(SomethingWentWrong.ConnectionFailure)
        }
    }

    /**
     * Makes two passes over the same list, first collecting isActive == 1 and then isActive == 0,
     * and skips entries with a null pivot. The list and its entries must be non-null, because of
     * the !!. For example, entries with isActive 1, 0, a null pivot, and 1 give active = first and
     * fourth, inactive = second.
     */
    private fun filterAssistants (assistants: List<AssistantModel?>?) {
        val activeAssistant = ArrayList<AssistantModel>()
        val unactiveAssistant = ArrayList<AssistantModel>()
        for (assistant in assistants!!) {
            if (assistant!!.pivot != null) {
                if (assistant.pivot!!.isActive == 1) {
                    activeAssistant.add(assistant)
                }
            }
        }
        for (assistant in assistants) {
            if (assistant!!.pivot != null) {
                if (assistant.pivot!!.isActive == 0) {
                    unactiveAssistant.add(assistant)
                }
            }
        }
        // postValue lets this be called from any thread. Observers get the values on the main
        // thread.
        _activeAssistants.postValue(activeAssistant)
        _notActiveAssistants.postValue(unactiveAssistant)
    }

    /**
     * Sends Load, then on success starts the assistant reload. It signals
     * Navigate.OnSuccessActivatedAssistant right away, without waiting for that reload to finish.
     * The loading indicator stays up until the reload sends StopLoading.
     */
    fun activateAssistantById (context: Context, assistantId: Int) {
        enqueueSignal(Load)
        apiServices.activateAssistant(assistantId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess (response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        getAllAssistant(context)
                        enqueueSignal(Navigate.OnSuccessActivatedAssistant)
                    } else {
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }
                }

                override fun onError (e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })
    }

    /**
     * Public reload that does not send Load itself and relies on the caller to have done so. On
     * success it sends StopLoading before splitting the list. On a 400 whose error body cannot be
     * parsed, it only prints the stack trace.
     */
    fun getAllAssistant (context: Context) {
        apiServices.getListAssistant()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseAssistant>>() {
                override fun onSuccess (response: Response<ResponseAssistant>) {
                    if (response.isSuccessful) {
                        enqueueSignal(StopLoading)
                        val assistantList = response.body()!!.assistants
                        filterAssistants(assistantList)
                    } else if (response.code() == 400) {
                        try {
                            val errorBody = JSONObject(response.errorBody()!!.string())
                            errorMessage = errorBody.getString("errors")
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }
                }

                override fun onError (e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })
    }

    /**
     * Unlike activation, a successful deactivation sends no navigation signal. Loading ends only
     * when the assistant reload stops it.
     */
    fun deactivateAssistantById (context: Context, assistantId: Int) {
        enqueueSignal(Load)
        apiServices.deactivateAssistant(assistantId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess (response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        getAllAssistant(context)
                    } else {
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }
                }

                override fun onError (e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })
    }

    /**
     * On success it reloads the whole QR code list rather than updating the single code locally.
     * That reload sends the StopLoading that matches the Load sent here.
     */
    fun activateQrCodeById (context: Context, qrCodeId: Int) {
        enqueueSignal(Load)
        apiServices.activateQrCode(qrCodeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess (response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        getAllUsersQRCode(context)
                    } else {
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }
                }

                override fun onError (e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })
    }

    /**
     * Mirrors the public assistant reload but posts the list directly. A successful response with
     * a null body posts null to _userQrCode.
     */
    fun getAllUsersQRCode (context: Context) {
        apiServices.getUserQrCodes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<QRCodesResponse>>() {
                override fun onSuccess (response: Response<QRCodesResponse>) {
                    if (response.isSuccessful) {
                        enqueueSignal(StopLoading)
                        _userQrCode.postValue(response.body()?.userQRCodeModel)
                    } else if (response.code() == 400) {
                        try {
                            val errorBody = JSONObject(response.errorBody()!!.string())
                            errorMessage = errorBody.getString("errors")
                            enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }
                }

                override fun onError (e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })
    }

    /**
     * Follows the same pattern as activateQrCodeById. Only a successful deactivation triggers the
     * QR list reload, and any failure stops loading with the generic server error.
     */
    fun deactivateQrCodeById (context: Context, qrCodeId: Int) {
        enqueueSignal(Load)
        apiServices.deactivateQrCode(qrCodeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ResponseBody>>() {
                override fun onSuccess (response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        getAllUsersQRCode(context)
                    } else {
                        errorMessage = context.getString(R.string.server_error)
                        enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                    }
                }

                override fun onError (e: Throwable) {
                    errorMessage = context.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })
    }
}
