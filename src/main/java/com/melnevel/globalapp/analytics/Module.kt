package com.melnevel.globalapp.analytics

/**
 * The app module an analytics [Event] belongs to.
 */
enum class Module {
    HOME, COMMUNITY, ADVERTISING, CLUB, ROAD_BOOK, DEVICE, SPORTS, MY, STAGE, ACCOUNT, COMPETITIONS
}
