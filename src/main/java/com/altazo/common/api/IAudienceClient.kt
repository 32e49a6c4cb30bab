package com.altazo.common.api

/**
 * Audience calls. The clients that implement it reach audienceApi directly; it adds nothing to
 * IClient yet.
 */
interface IAudienceClient : IClient
