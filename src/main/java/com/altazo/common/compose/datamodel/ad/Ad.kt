/*
 * Builds an Ad display model from either an SDK creative response or a game level response, using
 * id -1 to mean no ad. The game-level path first parses the level's gameData JSON into ad-level
 * data, then fills only id, url and action. The creative path fills every display field.
 * Constructors without a Gson argument take it from the Altazo singleton and delegate to the Gson
 * overloads.
 */
package com.altazo.common.compose.datamodel.ad

import com.google.gson.Gson
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AdLevelDataResponse
import com.altazo.sdk.responses.CreativeResponse
import com.altazo.sdk.responses.GameLevelResponse

/**
 * An id of -1 marks an invalid ad, and every display field starts as an empty string rather than
 * null.
 */
data class Ad(var id: Long = -1L) {
    var url: String = ""
    var action: String = ""
    var name: String = ""
    var logoUrl: String = ""
    var blurb: String = ""
    var siteDisplay: String = ""
    var ctaText: String = ""

    constructor(creativeResponse: CreativeResponse) : this(Altazo.getInstance().gson, creativeResponse)

    /**
     * Name and description fall back to empty strings, the logo reuses the image url, and the site
     * and call-to-action text are fixed values.
     */
    constructor(gson: Gson, creativeResponse: CreativeResponse) : this(creativeResponse.creativeId) {
        url = creativeResponse.image.griplyURL
        action = creativeResponse.action
        name = creativeResponse.name?: ""
        logoUrl = url
        blurb = creativeResponse.description ?: ""
        siteDisplay = "brand.example"
        ctaText = "Shop Now"
    }

    constructor(gameLevelResponse: GameLevelResponse) : this(Altazo.getInstance().gson, gameLevelResponse)

    constructor(gson: Gson, gameLevelResponse: GameLevelResponse) : this(extractAdLevelDataResponse(gson, gameLevelResponse), gameLevelResponse)

    /**
     * A null adLevelDataResponse leaves action empty, and all fields other than id, url and action
     * stay empty.
     */
    constructor(adLevelDataResponse: AdLevelDataResponse?, gameLevelResponse: GameLevelResponse) : this(gameLevelResponse.gameLevelId) {
        url = gameLevelResponse.image.griplyURL
        if(adLevelDataResponse != null)
            action = adLevelDataResponse.action
    }

    /**
     * Validity depends only on the id, so an ad with an empty url but a real id still counts as
     * valid.
     */
    fun isValid(): Boolean {
        return this.id != -1L
    }

    companion object {
        private fun extractAdLevelDataResponse(gson: Gson, gameLevelResponse: GameLevelResponse?): AdLevelDataResponse? {
            // Any Throwable thrown while parsing, such as one caused by malformed gameData, is
            // turned into null, so construction still produces an ad with an empty action.
            return try { if(gameLevelResponse != null) gson.fromJson(gameLevelResponse.gameData, AdLevelDataResponse::class.java) else null } catch(ex: Throwable) { null }
        }
    }
}
