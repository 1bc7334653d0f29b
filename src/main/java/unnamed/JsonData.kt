package unnamed

import org.json.JSONObject

/** A JSON object read from a server's answer (the update check's info file). */
class JsonData : JSONObject {
    constructor() : super()
    constructor(json: String) : super(json)
}
