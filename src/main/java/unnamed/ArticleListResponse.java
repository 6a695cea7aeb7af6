/*
 * A list of articles, each with an image, a title and a start time.
 */
package unnamed;

import java.util.List;

public class ArticleListResponse {

    public List<Article> list;

    public static class Article {
        public String image;
        public String title;
        public String start_time;
    }
}
