package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

/**
 * The "options" block of the "newsstand" section.
 */
public class NewsstandOptions extends JsonConfiguration<NewsstandOptions> {
}
