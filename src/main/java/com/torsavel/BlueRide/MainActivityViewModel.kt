package com.torsavel.BlueRide

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.Channel
import com.pusher.client.channel.PusherEvent
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseViewModel
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel
import com.torsavel.BlueRide.Utils.UserPreference
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import com.torsavel.BlueRide.Network.withServerSettings

class MainActivityViewModel : BaseViewModel {
    constructor(application: Application) : super(application)

    var notificationCount = MutableLiveData<Int>()
    val notificationCountLive: LiveData<Int> = notificationCount

    var errorMessage = String()
    var allSchools : ArrayList<SchoolModel> = arrayListOf()

    /**
     * Always emits Load first; every path below ends with StopLoading plus either a navigation or
     * an error signal.
     */
    fun getAllSchools() {
        enqueueSignal(Load)

        apiServices.getAllSchools()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<ArrayList<SchoolModel>>>() {
                override fun onSuccess(response: Response<ArrayList<SchoolModel>>) {
                    if (response.isSuccessful) {
                        val schoolModels = response.body()
                        if (schoolModels != null && schoolModels.isNotEmpty()) {
                            filterSchoolsBasedOnUserRole(schoolModels)
                        } else {
                            UserPreference.saveFirstUserSchool(getApplication<Application>().applicationContext, -1)
                            UserPreference.saveFirstSchoolData(getApplication<Application>().applicationContext, null)
                            UserPreference.saveIsFreePlanKey(getApplication<Application>().applicationContext, -1)
                            enqueueSignal(StopLoading, Navigate.SetupMainActivity)
                        }
                    } else {
                        // A 401 skips reading the error body; other failures show the body's
                        // "message", or the server_error string if the body is not JSON or cannot
                        // be read.
                        if (response.code() == 401) {
                            enqueueSignal(StopLoading, SomethingWentWrong.Validation)
                        } else {
                            try {
                                val jObjError = JSONObject(response.errorBody()!!.string())
                                errorMessage = jObjError.getString("message")
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                errorMessage = getApplication<Application>().applicationContext.getString(R.string.server_error)
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            } catch (e: IOException) {
                                e.printStackTrace()
                                errorMessage = getApplication<Application>().applicationContext.getString(R.string.server_error)
                                enqueueSignal(StopLoading, SomethingWentWrong.ErrorMessage)
                            }
                        }
                    }
                }

                // Transport failures (no response at all) raise ConnectionFailure rather than
                // ErrorMessage, though errorMessage is still filled.
                override fun onError(e: Throwable) {
                    errorMessage = getApplication<Application>().applicationContext.getString(R.string.server_error)
                    enqueueSignal(StopLoading, SomethingWentWrong.ConnectionFailure)
                }
            })
    }

    /**
     * Keeps only schools whose pivot role_id matches the saved role (supervisor 6, teacher 7,
     * helper 5, parent 4, security 8). The first match becomes the current school in both
     * UserPreference and UserManager. With a null or unknown role, or no match, nothing is stored
     * and allSchools keeps its previous value.
     */
    private fun filterSchoolsBasedOnUserRole(schoolModels: ArrayList<SchoolModel>) {
        val userRole = UserPreference.getUserRole(getApplication<Application>().applicationContext)

        if (userRole != null) {
            when (userRole) {
                "supervisor" -> {
                    val parentSchools = schoolModels.filter { it?.pivot?.role_id == 6 }
                    if (parentSchools.isNotEmpty()) {
                        UserPreference.saveFirstUserSchool(getApplication<Application>().applicationContext, parentSchools[0]!!.id)
                        UserPreference.saveFirstSchoolData(getApplication<Application>().applicationContext, parentSchools[0])
                        UserPreference.saveIsFreePlanKey(getApplication<Application>().applicationContext, parentSchools[0]!!.subscriptionPlanModel.is_free)

                        // The cast holds because Kotlin's filter collects into an ArrayList;
                        // another way of filtering could make it throw.
                        allSchools = parentSchools as ArrayList<SchoolModel>

                        UserManager.setSchoolId(allSchools[0]?.id!!)
                        UserManager.setAllSchools(allSchools)
                    }
                }
                "teacher" -> {
                    val adminSchools = schoolModels.filter { it?.pivot?.role_id == 7 }
                    if (adminSchools.isNotEmpty()) {
                        UserPreference.saveFirstUserSchool(getApplication<Application>().applicationContext, adminSchools[0]!!.id)
                        UserPreference.saveFirstSchoolData(getApplication<Application>().applicationContext, adminSchools[0])
                        UserPreference.saveIsFreePlanKey(getApplication<Application>().applicationContext, adminSchools[0]!!.subscriptionPlanModel.is_free)

                        allSchools = adminSchools as ArrayList<SchoolModel>

                        UserManager.setSchoolId(allSchools[0]?.id!!)
                        UserManager.setAllSchools(allSchools)
                    }
                }
                "helper" -> {
                    val helperSchools = schoolModels.filter { it?.pivot?.role_id == 5 }
                    if (helperSchools.isNotEmpty()) {
                        UserPreference.saveFirstUserSchool(getApplication<Application>().applicationContext, helperSchools[0]!!.id)
                        UserPreference.saveFirstSchoolData(getApplication<Application>().applicationContext, helperSchools[0])
                        UserPreference.saveIsFreePlanKey(getApplication<Application>().applicationContext, helperSchools[0]!!.subscriptionPlanModel.is_free)

                        allSchools = helperSchools as ArrayList<SchoolModel>

                        UserManager.setSchoolId(allSchools[0]?.id!!)
                        UserManager.setAllSchools(allSchools)
                    }
                }
                "parent" -> {
                    val teacherSchools = schoolModels.filter { it?.pivot?.role_id == 4 }
                    if (teacherSchools.isNotEmpty()) {
                        UserPreference.saveFirstUserSchool(getApplication<Application>().applicationContext, teacherSchools[0]!!.id)
                        UserPreference.saveFirstSchoolData(getApplication<Application>().applicationContext, teacherSchools[0])
                        UserPreference.saveIsFreePlanKey(getApplication<Application>().applicationContext, teacherSchools[0]!!.subscriptionPlanModel.is_free)

                        allSchools = teacherSchools as ArrayList<SchoolModel>

                        UserManager.setSchoolId(allSchools[0]?.id!!)
                        UserManager.setAllSchools(allSchools)
                    }
                }
                "security" -> {
                    val helperSchools = schoolModels.filter { it?.pivot?.role_id == 8 }
                    if (helperSchools.isNotEmpty()) {
                        UserPreference.saveFirstUserSchool(getApplication<Application>().applicationContext, helperSchools[0]!!.id)
                        UserPreference.saveFirstSchoolData(getApplication<Application>().applicationContext, helperSchools[0])
                        UserPreference.saveIsFreePlanKey(getApplication<Application>().applicationContext, helperSchools[0]!!.subscriptionPlanModel.is_free)

                        allSchools = helperSchools as ArrayList<SchoolModel>

                        UserManager.setSchoolId(allSchools[0]?.id!!)
                        UserManager.setAllSchools(allSchools)
                    }
                }
            }
        }

        // Reached for every role outcome, so the screen always moves on, even when no school
        // matched.
        enqueueSignal(StopLoading, Navigate.SetupMainActivity)
    }

    /**
     * Sends the platform name, OS release and the user's language. Failed responses and errors are
     * ignored, so the badge just keeps its last value.
     */
    fun setUserMetaData(context: Context) {
        apiServices.setUserMetaData("Android", Build.VERSION.RELEASE,
            UserPreference.getUserLanguage(getApplication<Application>().applicationContext), "3.4.0",
            UserPreference.getUserLanguage(getApplication<Application>().applicationContext))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<UserModel>>() {
                override fun onSuccess(response: Response<UserModel>) {
                    if (response.isSuccessful) {
                        val userModel = response.body()
                        // A missing body or count posts 0.
                        notificationCount.postValue(userModel?.unreadCount ?: 0)

                        // An empty or missing role list leaves the stored roles untouched instead
                        // of clearing them.
                        if (!userModel?.roles.isNullOrEmpty()) {
                            UserPreference.setAllRoles(getApplication<Application>().applicationContext, userModel?.roles)
                        }
                    }
                }

                override fun onError(e: Throwable) {

                }
            })
    }

    /**
     * Kept so onCleared can disconnect it and the guard below can detect an existing connection.
     */
    private var pusher: Pusher? = null

    override fun onCleared() {
        pusher?.disconnect()
    }

    fun fetchNotificationCountRealTime() {
        if (pusher != null) return // one connection per view model: MainActivity calls this again when re-created
        val options = PusherOptions().setCluster("eu")

        val pusher = Pusher("YOUR_PUSHER_APP_KEY", options.withServerSettings())
        // Stored before connecting so that a repeated call returns at the guard.
        this.pusher = pusher

        pusher.connect(object : ConnectionEventListener {
            override fun onConnectionStateChange(change: ConnectionStateChange) {
                println("State changed to " + change.currentState + " from " + change.previousState)
            }

            override fun onError(message: String?, code: String?, e: Exception?) {
                println("There was a problem connecting!")
            }
        }, ConnectionState.ALL)

        // Without a saved profile the connection stays open but no channel is subscribed, so no
        // count updates arrive.
        val userModel = UserPreference.getSavedUserProfile(getApplication<Application>().applicationContext)

        if (userModel != null) {
            // One channel per user, e.g. user id 42 listens on "notify_42".
            val channel: Channel = pusher.subscribe("notify_${userModel.id}")

            // The Kotlin escapes yield single backslashes, so the bound event name is
            // App\Events\UpdateMessagesCount.
            channel.bind("App\\Events\\UpdateMessagesCount") { event: PusherEvent ->
                var count = 0

                // If unreadCount is missing or not an int, 0 is posted and the badge is cleared.
                try {
                    count = JSONObject(event.data).getInt("unreadCount")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // postValue works from any thread, which this Pusher callback needs.
                notificationCount.postValue(count)
            }
        }
    }
}
