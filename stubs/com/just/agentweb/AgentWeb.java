// Stand-in for AgentWeb (com.just.agentweb.AgentWeb): the app only declares a field of this type
// and never builds one, so no member is needed.
package com.just.agentweb;

public class AgentWeb {
    private AgentWeb() {
    }
}
