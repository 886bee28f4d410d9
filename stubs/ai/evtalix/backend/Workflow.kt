// Stand-in for the Evtalix backend's flight-session workflows: each account's workflow (a pre-flight
// checklist and risk assessment, a post-flight checklist) carried by the profile's role, the
// profile's open flight sessions, and the workflow executions of a session worked out from its events.
package ai.evtalix.backend

internal object Workflows {

    private val OPEN = setOf("pre_flight", "flying", "post_flight")

    /** Puts the account's checklists and risk assessment in the store and gives the workflow that uses them. */
    fun seed(store: Store, accountId: Int): Map<String, Any?> {
        val now = System.currentTimeMillis() / 1000
        fun task(title: String, items: List<Map<String, Any?>>) = store.nextId().let { id ->
            mapOf("id" to id, "account_id" to accountId, "title" to title, "original_id" to id, "version" to 1,
                "created_at" to now, "updated_at" to now, "retired" to false, "items" to items)
        }
        fun item(id: String, title: String, position: Int) = mapOf("id" to id, "title" to title, "details" to null, "position" to position)
        fun question(id: String, section: String, question: String, position: Int, vararg answers: Pair<String, Int>) =
            mapOf("id" to id, "section" to section, "question" to question, "position" to position,
                "answers" to answers.mapIndexed { i, (answer, score) -> mapOf("id" to "$id-$i", "answer" to answer, "score" to score, "position" to i) })
        val preFlight = task("Aircraft pre-flight", listOf(item("props", "Propellers secure", 0), item("battery", "Battery charged", 1)))
        val postFlight = task("Aircraft post-flight", listOf(item("landed", "Motors stopped", 0)))
        val assessment = task("Site risk", listOf(
            question("wind", "Weather", "Wind at altitude?", 0, "Calm" to 0, "Gusty" to 2, "Strong" to 4),
            question("crowd", "Site", "People nearby?", 1, "None" to 0, "A few" to 1, "Crowd" to 3)))
        store.checklists.getValue(accountId) += listOf(preFlight, postFlight)
        store.riskAssessments.getValue(accountId) += assessment
        val workflowId = store.nextId()
        fun step(type: String, task: Map<String, Any?>, section: String, priority: Int) = store.nextId().let { id ->
            mapOf("id" to id, "workflow_id" to workflowId, "required" to true, "type" to type, "type_id" to task["id"],
                "title" to task["title"], "section" to section, "step_priority" to priority, "section_priority" to 1,
                "task" to task, "workflow_step_id" to "step-$id")
        }
        return mapOf("id" to workflowId, "title" to "Standard operations", "missions_enabled" to false, "missions_required" to false,
            "version" to 1, "created_at" to now, "updated_at" to now, "workflow_steps" to listOf(
                step("checklist", preFlight, "pre_flight", 1), step("risk_assessment", assessment, "pre_flight", 2),
                step("checklist", postFlight, "post_flight", 1)))
    }

    /** The user's sessions in the account that are not over yet, newest first. */
    fun openSessions(store: Store, accountId: Int, userId: Int) = store.flightSessions.values
        .filter { it["account_id"] == accountId && it["user_id"] == userId && it["status"] in OPEN }
        .sortedByDescending { it["id"] as Int }
        .map { it + ("location" to mapOf("type" to "Point", "coordinates" to listOf(it["longitude"], it["latitude"]))) }

    /** Each section of the session's workflow with the latest execution of each of its steps. */
    fun executions(store: Store, session: Map<String, Any?>): List<Map<String, Any?>> {
        val workflow = store.workflows[session["account_id"]]?.takeIf { it["id"] == (session["workflow_id"] as? Number)?.toInt() }
            ?: return emptyList()
        val data = store.flightSessionEvents[session["uuid"]].orEmpty().filter { it["type"] == "workflow_step_execution" }
            .mapNotNull { it["data"] as? Map<*, *> }
        @Suppress("UNCHECKED_CAST")
        val steps = workflow["workflow_steps"] as List<Map<String, Any?>>
        return steps.groupBy { it["section"] }.map { (section, sectionSteps) ->
            val executed = sectionSteps.mapNotNull { step ->
                val event = data.lastOrNull { (it["workflow_step_id"] as? Number)?.toInt() == step["id"] } ?: return@mapNotNull null
                @Suppress("UNCHECKED_CAST")
                val task = step["task"] as Map<String, Any?>
                val items = (task["items"] as List<Map<String, Any?>>).map { item ->
                    if (step["type"] == "checklist") {
                        item + ("is_completed" to ((event["checklist_item_ids"] as? List<*>).orEmpty().contains(item["id"])))
                    } else {
                        val given = (event["risk_assessment_question_answer"] as? List<*>).orEmpty().map { it as Map<*, *> }
                            .firstOrNull { it["question_id"] == item["id"] }?.get("answer_id")
                        item + mapOf("answer_given" to given, "is_completed" to (given != null))
                    }
                }
                val score = (items.flatMap { item -> (item["answers"] as? List<*>).orEmpty().map { it as Map<*, *> }
                    .filter { it["id"] == item["answer_given"] }.map { (it["score"] as Int) } }).sum()
                mapOf("items" to items, "workflow_step_id" to step["id"], "workflow_version" to workflow["version"], "type" to step["type"],
                    "is_complete" to items.all { it["is_completed"] == true }, "title" to step["title"], "version" to task["version"],
                    "required" to step["required"], "completed_at" to null, "execution_id" to null, "execution_template_id" to task["id"],
                    "original_id" to task["original_id"], "risk_score" to if (step["type"] == "risk_assessment") score else null)
            }
            mapOf("id" to null, "section" to section, "steps" to executed,
                "is_complete" to (executed.size == sectionSteps.size && executed.all { it["is_complete"] == true }))
        }
    }
}
