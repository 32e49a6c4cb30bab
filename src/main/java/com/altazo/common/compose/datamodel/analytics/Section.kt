/*
 * Lists the app sections an analytics tag can name, each carrying the exact text its toString
 * writes into the tag. fromStringRepresentation maps such text back to a constant. The two
 * content-type lookups pick either the list section or the detail section for a Type, and both
 * return Undefined where no section applies, which createAnalyticsTag then leaves out. Both
 * lookups are exhaustive when expressions over Type with no else branch, so a new Type constant
 * will not compile until each of them maps it.
 */
package com.altazo.common.compose.datamodel.analytics

@Suppress("SpellCheckingInspection", "SpellCheckingInspection")
@JvmSuppressWildcards
enum class Section(private val stringRepresentation: String) {
	Undefined("Undefined"),

	Home("Home"),
	Browse("Browse"),
	Feed("Feed"),
	Featured("Featured"),
	More("More"),

	Episodes("Episodes"),
	EpisodeDetail("Episode_Detail"),

	MyProfileFavorites("MyProfile_Favorites"),
	MyProfileLikes("MyProfile_Likes"),
	ProfileLikes("Profile_Likes"),

	Categories("Categories"),
	CategoryDetail("Category_Detail"),

	Stars("Stars"),
	StarDetail("Star_Detail"),

	Brands("Brands"),
	BrandDetail("Brand_Detail"),

	Charities("Charities"),
	CharityDetail("Charity_Detail"),

	Series("Series"),
	SeriesDetail("Series_Detail"),

	Seasons("Seasons"),
	SeasonDetail("Season_Detail"),

	Email("Email"),
	XiFY("XiFY"),
	SMS("SMS"),
	Facebook("Facebook"),

	InterestsOnboarding("Interests_Onboarding"),

	MyProfile("MyProfile"),

	Profile("Profile"),
	MyProfileFollowerDetail("MyProfile_Follower_Detail"),
	MyProfileFollowingDetail("MyProfile_Following_Detail"),
	ProfileFollowerDetail("Profile_Follower_Detail"),
	ProfileFollowingDetail("Profile_Following_Detail"),

	Leaderboard("Leaderboard"),

	Groups("Groups"),
	Group_Detail("Group_Detail"),

	Chats("Chats"),
	Single_Chat_Detail("Single_Chat_Detail"),
	Group_Chat_Detail("Group_Chat_Detail"),
	Multi_Chat_Detail("Multi_Chat_Detail"),

	Custom_Lists("Custom_Lists"),
	Custom_Lists_Detail("Custom_List_Detail"),

	Notifications("Notifications"),

	Group_Chats("Group_Chats"),
	Multi_Chats("Multi_Chats"),

	News("News"),
	NewsDetail("News_Detail"),

	Posts("Posts"),
	PostDetail("Post_Detail"),

	/**
	 * Tag text differs from the constant name here ("Quizzes"), as it does for Topics ("Topic")
	 * and Custom_Lists_Detail ("Custom_List_Detail"), so reverse lookups must use the text.
	 */
	Quiz("Quizzes"),
	QuizDetail("Quiz_Detail"),

	TopicCategory("Topic_Category"),
	TopicCategoryDetail("Topic_Category_Detail"),

	Topics("Topic"),
	TopicsDetail("Topic_Detail"),

	TopicPost("Topic_Post"),
	TopicPostDetail("Topic_Post_Detail"),

	TOS("TOS"),

	Events("Events"),
	EventDetail("Event_Detail"),

	Schedule("Schedule"),

	Marketplace("Marketplace"),
	Products("Products"),
	ProductDetail("Product_Detail"),
	Retailer("Retailer"),
	RetailerDetail("Retailer_Detail"),

	Media("Media"),
	MediaDetail("Media_Detail"),

	Offer("Offer"),
	OfferDetail("Offer_Detail"),

	Instructors("Instructors"),
	InstructorDetail("Instructor_Detail"),

	Influencers("Influencers"),
	InfluencerDetail("Influencer_Detail"),

	/**
	 * Shares the text "Influencers" with the constant above, so both produce the same tag, and a
	 * reverse lookup of that text yields Influencers.
	 */
	Teams("Influencers"),
	TeamDetail("Team_Detail"),

	Badges("Badges"),
	BadgesDetail("Badges_Detail"),

	ActivityDetail("Activity_Detail")
	;

	override fun toString(): String {
		return stringRepresentation
	}

	companion object {
		/**
		 * Linear, case-sensitive scan in declaration order that returns the first constant whose
		 * text equals value; unknown text such as "home" yields Undefined, as does "Undefined"
		 * itself.
		 */
		fun fromStringRepresentation(value: String): Section {
			for (section in values()) {
				if (section.stringRepresentation == value) return section
			}
			return Undefined
		}

		/**
		 * Maps a content Type to its detail screen, though Profile stays Profile; Home, Feed,
		 * Featured, Browse, Question, the ad types and Generic yield Undefined.
		 */
		fun getSectionDetailByContentType(type: Type): Section {
			return when (type) {
				Type.Brand -> BrandDetail
				Type.Category -> CategoryDetail
				Type.Charity -> CharityDetail
				Type.CustomList -> Custom_Lists_Detail
				Type.Episode -> EpisodeDetail
				Type.Group -> Group_Detail
				Type.GroupChat -> Group_Chat_Detail
				Type.MultiChat -> Multi_Chat_Detail
				Type.News -> NewsDetail
				Type.Post -> PostDetail
				Type.Quiz -> QuizDetail
				Type.Seasons -> SeasonDetail
				Type.Series -> SeriesDetail
				Type.SingleChat -> Single_Chat_Detail
				Type.Star -> StarDetail
				Type.TopicCategory -> TopicCategoryDetail
				Type.Topic -> TopicsDetail
				Type.TopicPost -> TopicPostDetail
				Type.Instructor -> InstructorDetail
				Type.Influencer -> InfluencerDetail
				Type.Team -> TeamDetail
				Type.Undefined -> Undefined
				Type.Home -> Undefined
				Type.Feed -> Undefined
				Type.Featured -> Undefined
				Type.Question -> Undefined
				// Activity has a detail section here but falls back to Feed in the list lookup
				// below.
				Type.Activity -> ActivityDetail
				Type.Profile -> Profile
				Type.Browse -> Undefined
				Type.HeaderAd -> Undefined
				Type.OverallAd -> Undefined
				Type.RowAd -> Undefined
				Type.Badge -> BadgesDetail
				Type.Event -> EventDetail
				Type.Product -> ProductDetail
				Type.Media -> MediaDetail
				Type.RetailerLocation -> RetailerDetail
				Type.Generic -> Undefined
			}
		}

		/**
		 * Maps a content Type to its list screen, and several types share a target: Home and
		 * Featured both give Home, Feed and Activity both give Feed, and SingleChat gives Chats.
		 * Question, the ad types and Generic give Undefined.
		 */
		fun getSectionByContentType(type: Type): Section {
			return when (type) {
				Type.Brand -> Brands
				Type.Category -> Categories
				Type.Charity -> Charities
				Type.CustomList -> Custom_Lists
				Type.Episode -> Episodes
				Type.Group -> Groups
				Type.GroupChat -> Group_Chats
				Type.MultiChat -> Multi_Chats
				Type.News -> News
				Type.Post -> Posts
				Type.Quiz -> Quiz
				Type.Seasons -> Seasons
				Type.Series -> Series
				Type.SingleChat -> Chats
				Type.Star -> Stars
				Type.TopicCategory -> TopicCategory
				Type.Topic -> Topics
				Type.TopicPost -> TopicPost
				Type.Instructor -> Instructors
				Type.Influencer -> Influencers
				Type.Team -> Teams
				Type.Undefined -> Undefined
				Type.Home -> Home
				Type.Feed -> Feed
				Type.Activity -> Feed
				Type.Featured -> Home
				Type.Question -> Undefined
				Type.Profile -> Profile
				Type.Browse -> Browse
				Type.HeaderAd -> Undefined
				Type.OverallAd -> Undefined
				Type.RowAd -> Undefined
				Type.Badge -> Badges
				Type.Event -> Events
				Type.Product -> Products
				Type.Media -> Media
				Type.RetailerLocation -> Retailer
				Type.Generic -> Undefined
			}
		}
	}
}
