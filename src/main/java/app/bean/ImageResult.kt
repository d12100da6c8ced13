package app.bean

import java.io.Serializable

/**
 * An image the server keeps, given back as its url.
 */
data class ImageResult(val url: String) : Serializable
