// Stand-in for Play services' Api, for this project: a token for an API (LocationServices.API) that a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api {
}
