// Stand-in for MoPub's bundled Volley: a queued network request (the stand-in makes none).
package com.mopub.volley;

public class Request {
}
