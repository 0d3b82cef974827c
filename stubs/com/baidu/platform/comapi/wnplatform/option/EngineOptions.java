/* Stand-in for the Baidu map, location, search and navigation SDK (com.baidu.*), which is not served: only the members the app calls. */
package com.baidu.platform.comapi.wnplatform.option;

import com.baidu.mapapi.map.MapLanguage;

public class EngineOptions {

    public static class Builder {
        /**
         * The language is ignored here.
         */
        public Builder setLanguageType(MapLanguage language) {
            return this;
        }

        public EngineOptions build() {
            return new EngineOptions();
        }
    }
}
