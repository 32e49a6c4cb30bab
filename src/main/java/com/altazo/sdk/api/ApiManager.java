/*
 * Serves as a lazy registry of API objects tied to one Altazo instance. Each API accessor passes
 * its own class and constructor to cached. On the first request cached builds the object from the
 * stored Altazo and keeps it in a map. Every later request gets that stored object back. The map
 * is touched only inside the synchronized cached method, so callers on several threads share it
 * under the manager's lock. The four static string helpers at the end return their argument
 * unchanged.
 */
package com.altazo.sdk.api;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.application.ApplicationApi;
import com.altazo.sdk.api.application.ApplicationConfigApi;
import com.altazo.sdk.api.application.PurchaseItemApi;
import com.altazo.sdk.api.billing.BillingInfoApi;
import com.altazo.sdk.api.billing.PurchaseOrderApi;
import com.altazo.sdk.api.billing.ReservationApi;
import com.altazo.sdk.api.billing.WalletApi;
import com.altazo.sdk.api.common.AccountApi;
import com.altazo.sdk.api.common.AlbumApi;
import com.altazo.sdk.api.common.AssetApi;
import com.altazo.sdk.api.common.AssetCollectionApi;
import com.altazo.sdk.api.common.AudienceApi;
import com.altazo.sdk.api.common.CarrierApi;
import com.altazo.sdk.api.common.CategoryApi;
import com.altazo.sdk.api.common.CompletableActionApi;
import com.altazo.sdk.api.common.ConnectionApi;
import com.altazo.sdk.api.common.CreativeApi;
import com.altazo.sdk.api.common.FacebookApi;
import com.altazo.sdk.api.common.FavoriteApi;
import com.altazo.sdk.api.common.FlagApi;
import com.altazo.sdk.api.common.GriplyApi;
import com.altazo.sdk.api.common.InviteApi;
import com.altazo.sdk.api.common.LikeApi;
import com.altazo.sdk.api.common.NoteApi;
import com.altazo.sdk.api.common.NotificationApi;
import com.altazo.sdk.api.common.RatingApi;
import com.altazo.sdk.api.common.ThirdPartyApi;
import com.altazo.sdk.api.common.TwitterApi;
import com.altazo.sdk.api.common.UserPermissionsApi;
import com.altazo.sdk.api.games.AchievementApi;
import com.altazo.sdk.api.games.AppDataApi;
import com.altazo.sdk.api.games.GameApi;
import com.altazo.sdk.api.games.LeaderboardApi;
import com.altazo.sdk.api.games.MissionApi;
import com.altazo.sdk.api.games.PackApi;
import com.altazo.sdk.api.games.QuestionApi;
import com.altazo.sdk.api.games.RankingApi;
import com.altazo.sdk.api.games.ScoreApi;
import com.altazo.sdk.api.games.ThemeDescriptorApi;
import com.altazo.sdk.api.games.TicketApi;
import com.altazo.sdk.api.location.LocationApi;
import com.altazo.sdk.api.location.PathingApi;
import com.altazo.sdk.api.location.RegionApi;
import com.altazo.sdk.api.notifications.ScheduledNotificationApi;
import com.altazo.sdk.api.offers.AssignmentApi;
import com.altazo.sdk.api.offers.EventApi;
import com.altazo.sdk.api.offers.MediaApi;
import com.altazo.sdk.api.offers.OfferApi;
import com.altazo.sdk.api.offers.OfferStatusApi;
import com.altazo.sdk.api.offers.PromoCodeApi;
import com.altazo.sdk.api.offers.RetailerLocationApi;
import com.altazo.sdk.api.reporting.AnalyticsApi;
import com.altazo.sdk.api.reporting.ReportingApi;
import com.altazo.sdk.api.route.TripApi;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Hands out the Api classes of one {@link Altazo} instance. Each accessor creates its Api on first
 * use and returns that same instance afterwards.
 */
public class ApiManager extends AltazoBaseObject {

    /**
     * The Altazo given to the constructor. cached hands it to every API constructor it runs, so
     * all APIs from one manager share it.
     */
    private final Altazo mAltazo;
    /**
     * Maps an API class to the one instance built for it. Entries are added and never removed, so
     * each API lives as long as the manager. HashMap has no locking of its own, so every access
     * goes through the synchronized cached method.
     */
    private final Map<Class<?>, AltazoApi> mApis = new HashMap<>();

    public ApiManager(Altazo altazo) {
        // Sets the inherited TAG and stores the Altazo; no API is created here, since creation
        // waits until an accessor is first called.
        TAG = "ApiManager";
        mAltazo = altazo;
    }

    /**
     * Returns the same Altazo that every API built by this manager received.
     */
    public Altazo getAltazo() {
        return mAltazo;
    }

    /**
     * Synchronized on the manager so that two threads asking for the same API at once cannot both
     * run the factory and store different objects; the second caller waits and then finds the
     * first caller's entry.
     */
    private synchronized <T extends AltazoApi> T cached(Class<T> apiClass, Function<Altazo, T> factory) {
        AltazoApi api = mApis.get(apiClass);
        // A missing entry means first use. For example, the first walletApi() call finds nothing,
        // runs WalletApi::new with mAltazo and stores the result; a second call returns that same
        // object. If the factory throws, nothing is stored and the next call tries again.
        if (api == null) {
            api = factory.apply(mAltazo);
            mApis.put(apiClass, api);
        }
        // The cast checks the stored object against the requested class; each accessor pairs a
        // class with that class's own constructor, so the key and the stored value's type agree.
        return apiClass.cast(api);
    }

    // application
    public ApplicationApi applicationApi() { return cached(ApplicationApi.class, ApplicationApi::new); }
    /**
     * Every accessor here follows one pattern: the class literal is the cache key, and the
     * constructor reference is the factory, run only on first use.
     */
    public ApplicationConfigApi applicationConfigApi() { return cached(ApplicationConfigApi.class, ApplicationConfigApi::new); }
    public PurchaseItemApi purchaseItemApi() { return cached(PurchaseItemApi.class, PurchaseItemApi::new); }

    // billing
    public BillingInfoApi billingInfoApi() { return cached(BillingInfoApi.class, BillingInfoApi::new); }
    public PurchaseOrderApi purchaseOrderApi() { return cached(PurchaseOrderApi.class, PurchaseOrderApi::new); }
    public ReservationApi reservationApi() { return cached(ReservationApi.class, ReservationApi::new); }
    public WalletApi walletApi() { return cached(WalletApi.class, WalletApi::new); }

    // common
    public AccountApi accountApi() { return cached(AccountApi.class, AccountApi::new); }
    public AlbumApi albumApi() { return cached(AlbumApi.class, AlbumApi::new); }
    public AssetApi assetApi() { return cached(AssetApi.class, AssetApi::new); }
    public AssetCollectionApi assetCollectionApi() { return cached(AssetCollectionApi.class, AssetCollectionApi::new); }
    public AudienceApi audienceApi() { return cached(AudienceApi.class, AudienceApi::new); }
    public CarrierApi carrierApi() { return cached(CarrierApi.class, CarrierApi::new); }
    public CategoryApi categoryApi() { return cached(CategoryApi.class, CategoryApi::new); }
    public CompletableActionApi completableActionApi() { return cached(CompletableActionApi.class, CompletableActionApi::new); }
    public ConnectionApi connectionApi() { return cached(ConnectionApi.class, ConnectionApi::new); }
    public CreativeApi creativeApi() { return cached(CreativeApi.class, CreativeApi::new); }
    public FacebookApi facebookApi() { return cached(FacebookApi.class, FacebookApi::new); }
    public FavoriteApi favoriteApi() { return cached(FavoriteApi.class, FavoriteApi::new); }
    public FlagApi flagApi() { return cached(FlagApi.class, FlagApi::new); }
    public GriplyApi griplyApi() { return cached(GriplyApi.class, GriplyApi::new); }
    public InviteApi inviteApi() { return cached(InviteApi.class, InviteApi::new); }
    public LikeApi likeApi() { return cached(LikeApi.class, LikeApi::new); }
    public NoteApi noteApi() { return cached(NoteApi.class, NoteApi::new); }
    public NotificationApi notificationApi() { return cached(NotificationApi.class, NotificationApi::new); }
    public RatingApi ratingApi() { return cached(RatingApi.class, RatingApi::new); }
    public ThirdPartyApi thirdPartyApi() { return cached(ThirdPartyApi.class, ThirdPartyApi::new); }
    public TwitterApi twitterApi() { return cached(TwitterApi.class, TwitterApi::new); }
    public UserPermissionsApi userPermissionsApi() { return cached(UserPermissionsApi.class, UserPermissionsApi::new); }

    // games
    public AchievementApi achievementApi() { return cached(AchievementApi.class, AchievementApi::new); }
    public AppDataApi appDataApi() { return cached(AppDataApi.class, AppDataApi::new); }
    public GameApi gameApi() { return cached(GameApi.class, GameApi::new); }
    public LeaderboardApi leaderboardApi() { return cached(LeaderboardApi.class, LeaderboardApi::new); }
    public MissionApi missionApi() { return cached(MissionApi.class, MissionApi::new); }
    public PackApi packApi() { return cached(PackApi.class, PackApi::new); }
    public QuestionApi questionApi() { return cached(QuestionApi.class, QuestionApi::new); }
    public RankingApi rankingApi() { return cached(RankingApi.class, RankingApi::new); }
    public ScoreApi scoreApi() { return cached(ScoreApi.class, ScoreApi::new); }
    public ThemeDescriptorApi themeDescriptorApi() { return cached(ThemeDescriptorApi.class, ThemeDescriptorApi::new); }
    public TicketApi ticketApi() { return cached(TicketApi.class, TicketApi::new); }

    // location
    public LocationApi locationApi() { return cached(LocationApi.class, LocationApi::new); }
    public PathingApi pathingApi() { return cached(PathingApi.class, PathingApi::new); }
    public RegionApi regionApi() { return cached(RegionApi.class, RegionApi::new); }

    // notifications
    public ScheduledNotificationApi scheduledNotificationApi() { return cached(ScheduledNotificationApi.class, ScheduledNotificationApi::new); }

    // offers
    public AssignmentApi assignmentApi() { return cached(AssignmentApi.class, AssignmentApi::new); }
    public EventApi eventApi() { return cached(EventApi.class, EventApi::new); }
    public MediaApi mediaApi() { return cached(MediaApi.class, MediaApi::new); }
    public OfferApi offerApi() { return cached(OfferApi.class, OfferApi::new); }
    public OfferStatusApi offerStatusApi() { return cached(OfferStatusApi.class, OfferStatusApi::new); }
    public PromoCodeApi promoCodeApi() { return cached(PromoCodeApi.class, PromoCodeApi::new); }
    public RetailerLocationApi retailerLocationApi() { return cached(RetailerLocationApi.class, RetailerLocationApi::new); }

    // reporting
    public AnalyticsApi analyticsApi() { return cached(AnalyticsApi.class, AnalyticsApi::new); }
    public ReportingApi reportingApi() { return cached(ReportingApi.class, ReportingApi::new); }

    // route
    public TripApi tripApi() { return cached(TripApi.class, TripApi::new); }

    // Hidden-string helpers: each hands its input back unchanged.
    public static String g(String s) {
        // Returns its argument as is, so a call through g yields exactly the string written at the
        // call site.
        return s;
    }

    public static String decode(String s) {
        // Identity, like g: the result is the same reference that was passed in.
        return s;
    }

    /**
     * The API classes wrap the third argument of createCall in this method, so that argument
     * reaches createCall exactly as written.
     */
    public static String decodeString(String s) {
        return s;
    }

    public static String decodeXorString(String s) {
        // Also returns its input unchanged; no transformation of any kind is applied.
        return s;
    }
}
