package org.bribevex.courseapp2.android.data.auth.ktor

import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer as ktorBearer

/**
 * The app's names for ktor's client auth: JWLAuth is ktor's Auth plugin, MyBearerTokens its token
 * pair and bearer its bearer provider (loadTokens, refreshTokens, sendWithoutRequest).
 */
typealias JWLAuth = Auth

typealias MyBearerTokens = BearerTokens

fun JWLAuth.bearer(block: BearerAuthConfig.() -> Unit) = ktorBearer(block)
