/*
 * Declares the application-wide component. It offers inject methods that each take an existing
 * screen, fragment, service, receiver, provider, widget, view, activity or dialog target. It also
 * offers a long list of read-only accessors for feature APIs and repositories, and a nested
 * Builder that yields the component. A caller gets an AppComponent from Builder.build() after
 * supplying a module and a session configuration, then uses it to inject targets or read APIs.
 * Every member is abstract, so the implementation decides which instances come back and whether
 * reads share them.
 */
package app.di

import account.AccountApi
import activity.AppActivity
import activity.GroupApi
import activity.Initializer
import admin.AdminApi
import admin.LogApi
import alarms.AlarmApi
import alerts.AlertsApi
import analytics.AnalyticsApi
import auth.AuthApi
import auth.SocketApi
import billing.BillingApi
import cache.CacheApi
import cache.GeoFenceApi
import calendar.CalendarApi
import camera.CameraApi
import chat.ChatApi
import com.gurtam.bravaro.presentation.support.views.AddressTextView
import commands.CommandsApi
import commands.ReceiverTarget
import config.AppModule
import config.SessionConfig
import dashboard.DashboardApi
import device.DeviceApi
import dialogs.Dialogs
import display.DisplayApi
import downloads.DownloadApi
import drivers.ConfigApi
import drivers.DriversApi
import drivers.LegacyApi
import events.EventApi
import features.FeatureFlags
import format.FormatApi
import fragments.FragmentTarget
import history.HistoryApi
import identity.IdentityApi
import layout.LayoutApi
import locale.LocaleApi
import location.LocationApi
import mainscreen.MainScreen
import mapscreen.MapScreen
import media.MediaApi
import network.NetworkApi
import notifications.NotificationApi
import offline.OfflineApi
import offline.SubscriptionApi
import permissions.PermissionApi
import places.MapApi
import places.PlacesApi
import profile.ProfileApi
import profile.ProviderTarget
import push.PushApi
import reports.ReportApi
import reports.RoutesApi
import search.SearchApi
import services.ServiceTarget
import session.SessionApi
import settings.SettingsApi
import splash.SplashScreen
import statistics.Analytics
import stream.StreamApi
import sync.CoreApi
import sync.GeoFenceRepositoryCache
import sync.MessageApi
import sync.TimeSyncApi
import time.TimeApi
import tracker.BillingRepository
import tracker.TrackerApi
import tracking.TrackingApi
import unitcard.UnitCardApi
import units.UnitApi
import users.UserApi
import video.VideoApi
import web.WebApi
import widgets.WidgetTarget

interface AppComponent {
    /**
     * Each inject method takes one target and returns Unit, so its work lands on the passed object
     * or elsewhere, never in a return value, and the target must already exist when it is called.
     */
    fun injectSplash(target: SplashScreen)
    fun injectMainScreen(target: MainScreen)

    fun injectMapScreen(target: MapScreen)
    fun injectFragments(target: FragmentTarget)

    fun injectServices(target: ServiceTarget)

    fun injectReceivers(target: ReceiverTarget)

    fun injectProviders(target: ProviderTarget)

    fun injectWidgets(target: WidgetTarget)

    fun injectAppActivity(target: AppActivity)

    fun injectAddressView(target: AddressTextView)

    fun injectDialogs(target: Dialogs)

    /**
     * The properties below are read-only vals, so callers can read each API but cannot replace it
     * through this interface; whether two reads return the same instance is up to the
     * implementation.
     */
    val authApi: AuthApi

    val accountApi: AccountApi

    val analyticsApi: AnalyticsApi

    val billingApi: BillingApi

    val pushApi: PushApi

    val cacheApi: CacheApi

    val unitApi: UnitApi

    val coreApi: CoreApi

    val reportApi: ReportApi

    val searchApi: SearchApi

    val trackingApi: TrackingApi

    val userApi: UserApi

    val mapApi: MapApi

    val notificationApi: NotificationApi

    val groupApi: GroupApi

    val settingsApi: SettingsApi

    val offlineApi: OfflineApi

    val videoApi: VideoApi

    val sessionApi: SessionApi

    val alarmApi: AlarmApi

    val localeApi: LocaleApi

    val eventApi: EventApi

    val socketApi: SocketApi

    val initializer: Initializer

    val routesApi: RoutesApi

    val commandsApi: CommandsApi

    val configApi: ConfigApi

    val featureFlags: FeatureFlags

    val timeApi: TimeApi

    val deviceApi: DeviceApi

    val unitCardApi: UnitCardApi

    val identityApi: IdentityApi

    val displayApi: DisplayApi

    val geoFenceApi: GeoFenceApi

    val trackerApi: TrackerApi

    val webApi: WebApi

    val adminApi: AdminApi

    val driversApi: DriversApi

    val geoFenceRepositoryCache: GeoFenceRepositoryCache

    val messageApi: MessageApi

    val mediaApi: MediaApi

    val analytics: Analytics

    val cameraApi: CameraApi

    val locationApi: LocationApi

    val logApi: LogApi

    val placesApi: PlacesApi

    val downloadApi: DownloadApi

    val historyApi: HistoryApi

    val streamApi: StreamApi

    val alertsApi: AlertsApi

    val chatApi: ChatApi

    val dashboardApi: DashboardApi

    val calendarApi: CalendarApi

    val formatApi: FormatApi

    val profileApi: ProfileApi

    val layoutApi: LayoutApi

    val billingRepository: BillingRepository

    val subscriptionApi: SubscriptionApi

    val permissionApi: PermissionApi

    val timeSyncApi: TimeSyncApi

    val networkApi: NetworkApi

    val legacyApi: LegacyApi

    /**
     * Builder holds the inputs the component is created from; each setter returns the Builder
     * itself so calls chain, e.g. builder.module(m).setSession(s).build().
     */
    interface Builder {

        fun module(module: AppModule): Builder

        /**
         * Nothing in these types forces module or setSession to be called before build() or only
         * once; the implementation decides what happens when either call is missing or repeated.
         */
        fun setSession(sessionConfig: SessionConfig): Builder

        /**
         * build() is the only member here that yields an AppComponent, and it ends the chain.
         */
        fun build(): AppComponent
    }
}
