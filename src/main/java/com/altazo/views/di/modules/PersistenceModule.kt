/*
 * Application-wide Dagger bindings for the SDK entry point, network clients, Room databases and
 * repositories, each marked @Singleton so the component builds it once and reuses it. Every client
 * here is built from the shared Altazo instance, some also from the Application or another client,
 * and repositories are assembled from those clients plus the DatabaseHelper and logged-in user
 * provider. Dagger orders construction from the parameter lists, not from the order of methods in
 * the file, so provideApplicationRepository can rely on provideEnvironmentRepository declared
 * further down.
 */
package com.altazo.views.di.modules

import android.app.Application
import androidx.room.Room
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.di.user.implementations.DefaultLoggedInUserProvider
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.AccountClient
import com.altazo.app_common.network.ActivityClient
import com.altazo.app_common.network.ApplicationClient
import com.altazo.app_common.network.ChatClient
import com.altazo.app_common.network.CommentClient
import com.altazo.app_common.network.ConnectionClient
import com.altazo.app_common.network.ContentClient
import com.altazo.app_common.network.CustomListClient
import com.altazo.app_common.network.NotificationClient
import com.altazo.app_common.network.PurchaseClient
import com.altazo.app_common.network.RankingClient
import com.altazo.app_common.network.ReservableClient
import com.altazo.app_common.network.RetailerClient
import com.altazo.app_common.network.UserClient
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.TypeResponseConverter
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_default_views.R
import com.altazo.common.compose.network.AdClient
import com.altazo.common.compose.network.LocationClient
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import com.altazo.common.services.BatchAnalyticsManager
import com.altazo.sdk.Altazo
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
object PersistenceModule {

    /**
     * Wraps the SDK's own shared instance from getInstance, so every client below receives the
     * same Altazo object.
     */
    @Provides
    @Singleton
    fun provideAltazo(): Altazo {
        return Altazo.getInstance()
    }

    /**
     * Reuses the Gson held by the Altazo instance instead of creating one, so injected Gson
     * carries whatever configuration the SDK object has.
     */
    @Provides
    @Singleton
    fun provideGson(
        altazo: Altazo
    ): Gson {
        return altazo.gson
    }

    @Provides
    @Singleton
    fun provideBatchAnalyticsManager(): BatchAnalyticsManager {
        return AppCommonApplication.batchAnalyticsManager
    }

    /**
     * The file name is the app_name string plus ".db", so an app named Views stores its data in
     * Views.db. fallbackToDestructiveMigration makes Room drop and recreate the tables when the
     * schema version changes without a matching migration, discarding stored rows.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(application: Application): AppDatabase {
        return Room.databaseBuilder(
            application,
            AppDatabase::class.java,
            application.getString(R.string.app_name) + ".db"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    @Singleton
    @Named("temp")
    fun provideTempDatabase(application: Application): AppDatabase {
        return Room.databaseBuilder(
            application,
            AppDatabase::class.java,
            application.getString(R.string.app_name) + ".temp.db"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    @Singleton
    fun provideDatabaseHelper(
        appDatabase: AppDatabase,
        @Named("temp") tempDatabase: AppDatabase
    ): DatabaseHelper {
        return DatabaseHelper(appDatabase, tempDatabase)
    }

    @Provides
    @Singleton
    fun provideTypeResponseConverter(): TypeResponseConverter {
        return TypeResponseConverter()
    }

    @Provides
    @Singleton
    fun provideAdClient(altazo: Altazo): AdClient {
        return AdClient(altazo)
    }

    @Provides
    @Singleton
    fun provideUserClient(
        altazo: Altazo
    ): UserClient {
        return UserClient(altazo)
    }

    @Provides
    @Singleton
    fun provideActivityClient(
        application: Application,
        altazo: Altazo
    ): ActivityClient {
        return ActivityClient(application, altazo)
    }

    @Provides
    @Singleton
    fun provideConnectionClient(
        altazo: Altazo
    ): ConnectionClient {
        return ConnectionClient(altazo)
    }

    @Provides
    @Singleton
    fun provideContentClient(
        application: Application,
        altazo: Altazo
    ): ContentClient {
        return ContentClient(application, altazo)
    }

    @Provides
    @Singleton
    fun provideRetailerClient(
        application: Application,
        altazo: Altazo
    ): RetailerClient {
        return RetailerClient(application, altazo)
    }

    @Provides
    @Singleton
    fun provideCommentClient(
        altazo: Altazo
    ): CommentClient {
        return CommentClient(altazo)
    }

    @Provides
    @Singleton
    fun provideRankingClient(
        altazo: Altazo
    ): RankingClient {
        return RankingClient(altazo)
    }

    @Provides
    @Singleton
    fun provideNotificationClient(
        altazo: Altazo
    ): NotificationClient {
        return NotificationClient(altazo)
    }

    @Provides
    @Singleton
    fun provideApplicationClient(
        altazo: Altazo
    ): ApplicationClient {
        return ApplicationClient(altazo)
    }

    /**
     * EnvironmentRepository comes from provideEnvironmentRepository below, and this
     * ApplicationRepository in turn feeds PurchaseRepository and ChatClient in this module.
     */
    @Provides
    @Singleton
    fun provideApplicationRepository(
        applicationClient: ApplicationClient,
        environmentRepository: EnvironmentRepository,
        application: Application,
    ): ApplicationRepository {
        return ApplicationRepository(applicationClient, environmentRepository, application)
    }

    @Provides
    @Singleton
    fun provideAccountClient(
        altazo: Altazo,
        application: Application,
        userClient: UserClient
    ): AccountClient {
        return AccountClient(altazo, application, userClient)
    }

    /**
     * AccountRepository and PurchaseRepository receive the same singleton DatabaseHelper and
     * ILoggedInUserProvider, so both work against the same pair of databases and the same user
     * provider.
     */
    @Provides
    @Singleton
    fun provideAccountRepository(
        application: Application,
        accountClient: AccountClient,
        dbHelper: DatabaseHelper,
        loggedInUserProvider: ILoggedInUserProvider
    ): AccountRepository {
        return AccountRepository(application, accountClient, dbHelper, loggedInUserProvider)
    }

    @Provides
    @Singleton
    fun providePurchaseClient(
        altazo: Altazo
    ): PurchaseClient {
        return PurchaseClient(altazo)
    }

    @Provides
    @Singleton
    fun providePurchaseRepository(
        applicationRepository: ApplicationRepository,
        purchaseClient: PurchaseClient,
        dbHelper: DatabaseHelper,
        loggedInUserProvider: ILoggedInUserProvider
    ): PurchaseRepository {
        return PurchaseRepository(
            applicationRepository,
            purchaseClient,
            dbHelper,
            loggedInUserProvider
        )
    }

    @Provides
    @Singleton
    fun provideChatClient(
        altazo: Altazo,
        applicationRepository: ApplicationRepository
    ): ChatClient {
        return ChatClient(altazo, applicationRepository)
    }

    /**
     * The ContentClient passed in is the singleton from provideContentClient, so CustomListClient
     * holds the same instance other injectees receive.
     */
    @Provides
    @Singleton
    fun provideCustomListClient(
        altazo: Altazo,
        application: Application,
        contentClient: ContentClient
    ): CustomListClient {
        return CustomListClient(altazo, application, contentClient)
    }

    /**
     * Takes no inputs; the DefaultLoggedInUserProvider created here is the single instance shared
     * by both repositories above.
     */
    @Provides
    @Singleton
    fun provideLoggedInUserProvider(
    ): ILoggedInUserProvider {
        return DefaultLoggedInUserProvider()
    }

    @Provides
    @Singleton
    fun provideEnvironmentRepository(
        application: Application,
    ): EnvironmentRepository {
        return EnvironmentRepository(application)
    }

    @Provides
    @Singleton
    fun provideLocationClient(
        altazo: Altazo
    ): LocationClient {
        return LocationClient(altazo)
    }

    /**
     * Dagger keys this binding on the ReservableClient return type, so the method name plays no
     * part in resolving it.
     */
    @Provides
    @Singleton
    fun provideReservationClient(
        altazo: Altazo
    ): ReservableClient {
        return ReservableClient(altazo)
    }
}
