package com.altazo.views

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.di.user.implementations.DefaultLoggedInUserProvider
import com.altazo.app_common.network.AccountClient
import com.altazo.app_common.network.ActivityClient
import com.altazo.app_common.network.ApplicationClient
import com.altazo.app_common.network.ChatClient
import com.altazo.app_common.network.CommentClient
import com.altazo.app_common.network.ContentClient
import com.altazo.app_common.network.LiveStreamClient
import com.altazo.app_common.network.NotificationClient
import com.altazo.app_common.network.OfferClient
import com.altazo.app_common.network.PurchaseClient
import com.altazo.app_common.network.ReservableClient
import com.altazo.app_common.network.RetailerClient
import com.altazo.app_common.network.UserClient
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.livestream.LiveStreamRepository
import com.altazo.app_common.repository.notification.NotificationRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.BaseComponentActivity
import com.altazo.common.compose.BaseComponentViewModel
import com.altazo.common.compose.network.AdClient
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.help.AccountHelp
import com.altazo.common.help.BundleHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.ServerInfo
import com.altazo.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** AppCommonApplication as the app's own Application (not in the build yet) extends it, WorkManager's provider included. */
class ViewsTestApplication : AppCommonApplication(), Configuration.Provider {
    override fun versionCode(): Int = 12
    override fun versionName(): String = "1.0"
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}

/**
 * The app's objects over stubs/altazo-server: the SDK initialized as AppCommonApplication does (with the
 * server's address), and clients and repositories built as views/di/modules/PersistenceModule.kt and the
 * Hilt component provide them (the databases in memory).
 */
class AppUnderTest(server: StubServer) {
    val app: ViewsTestApplication = ApplicationProvider.getApplicationContext<ViewsTestApplication>()
        .also {
            AccountHelp.removeSignedInStatus(false)
            // As the app's theme template does on start.
            IThemeTemplate.resources = { AppCommonApplication.instance.resources }
        }
    val altazo: Altazo = Altazo.getInstance().apply {
        initialize(app, BundleHelp.build().putParcelableArrayList("Server_List",
            arrayListOf(ServerInfo("DefaultServer", server.baseUrl(), "neveralone-local", "neveralone-local-secret")))
            .putString("Current_Server_Name", "DefaultServer").putBoolean("Log_Enabled", false)
            .putLong("Connect_Timeout", 30000).putLong("Read_Timeout", 30000).putLong("Write_Timeout", 60000)
            .putFloat("Api_Version", 3.18f).putString("App_Version", "1.0 (12)").getBundle())
    }
    val dbHelper = DatabaseHelper(Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build(),
        Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build())
    val user = DefaultLoggedInUserProvider()
    val environment = EnvironmentRepository(app)
    val applicationRepository = ApplicationRepository(ApplicationClient(altazo), environment, app)
    val accountRepository = AccountRepository(app, AccountClient(altazo, app, UserClient(altazo)), dbHelper, user)
    val contentRepository = ContentRepository(ContentClient(app, altazo), environment, user)
    val activityRepository = ActivityRepository(ActivityClient(app, altazo), contentRepository, environment)
    val commentRepository = CommentRepository(CommentClient(altazo))
    val adRepository = AdRepository(AdClient(altazo))
    val retailerRepository = RetailerRepository(RetailerClient(app, altazo), user)
    val chatRepository = ChatRepository(ChatClient(altazo, applicationRepository), user, environment)
    val notificationRepository = NotificationRepository(NotificationClient(altazo))
    val liveStreamRepository = LiveStreamRepository(LiveStreamClient(altazo, app), user, applicationRepository)
    val offerRepository = OfferRepository(OfferClient(altazo), ReservableClient(altazo), user)
    val purchaseRepository = PurchaseRepository(applicationRepository, PurchaseClient(altazo), dbHelper, user)

    /** The launcher activity's base, with the view model MainActivity gives it (dialogs and progress show there). */
    val activity: BaseComponentActivity by lazy {
        Robolectric.buildActivity(BaseComponentActivity::class.java).setup().get().apply { baseViewModel = BaseComponentViewModel(app) }
    }

    val viewModels = ViewModelStore()

    /** A view model held as a screen holds it (through a ViewModelProvider), cleared by [close]. */
    inline fun <reified T : ViewModel> hold(crossinline create: () -> T): T = ViewModelProvider(viewModels,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST") override fun <V : ViewModel> create(modelClass: Class<V>): V = create() as V
        })[T::class.java]

    /** An account made on the server by someone else; nobody is signed in by it. */
    fun account(email: String): Long = altazo.api().accountApi().createAccount(mutableMapOf<String, Any>(
        "username" to email, "password" to "secret1", "emailAddress" to email, "appKey" to "neveralone-local"))
        .executeSynchronously().accountId

    /** Signs up (and so signs in) as the app's email sign-up does. */
    fun signUp(email: String): Long = runBlocking {
        check(accountRepository.createAccount(email, "secret1", null).success)
        AccountHelp.accountId()
    }

    /** As the screens and the process end: view models cleared, the app's analytics timer stopped, the databases closed. */
    fun close() {
        viewModels.clear()
        app.onTerminate()
        // What Compose's global snapshot manager does after state writes in the running app.
        Snapshot.sendApplyNotifications()
        dbHelper.appDatabase.close()
        dbHelper.tempDatabase.close()
    }
}

/** Runs the main looper (where viewModelScope resumes) until [done], while the server answers on its threads. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
