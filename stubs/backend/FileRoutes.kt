package backend

/**
 * /api/v1/files/...: the files uploaded through the other routes, by the path they were saved under.
 */
internal fun Backend.fileRoutes() {
    route("GET", "files/image") { call -> FileReply(files[call.param("path")] ?: notFound("no file")) }
    route("GET", "files/file") { call -> FileReply(files[call.param("path")] ?: notFound("no file")) }
    route("GET", "files/videos/stream") { call -> FileReply(files[call.param("url")] ?: notFound("no file")) }
}
