/*
 * Holds a list of articles built by parsing the "items" array of a JSON document into Article
 * objects. setData appends the parsed articles to the current list before handing the whole string
 * to the base entity, so calling it again adds to the earlier ones rather than replacing them. The
 * list returned by getArticles is the live field, and addAll and update move Article objects
 * between lists without copying them.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

public class ArticleList extends JsonEntity<ArticleList> {

    private List<Article> articles;

    public ArticleList() {
        this(new ArrayList<Article>());
    }

    private ArticleList(ArrayList<Article> articles) {
        this.articles = articles;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equals;

        if (obj == this) {
            equals = true;
        } else {
            equals = ((obj != null) && (obj.getClass() == this.getClass()));
            if (equals) {
                // Delegates to List.equals, so two lists match when they hold equal articles, by
                // id ignoring case, in the same order.
                equals = (articles.equals(((ArticleList) obj).articles));
            }
        }

        return (equals);
    }

    public void addAll(ArticleList articlesData) {
        this.articles.addAll(articlesData.getArticles());
    }

    public int getArticleCount(){
        return articles.size();
    }

    /** The id of the edition whose pages these are. */
    public String getEditionId() {
        return getStringForKey("editionId");
    }

    /** The pages are its articles. */
    public int getPageCount() {
        return getArticleCount();
    }

    /** Takes the other list's pages in place of its own; its ids stay. */
    public void update(ArticleList other) {
        articles.clear();
        articles.addAll(other.getArticles());
    }

    public List<Article> getArticles() {
        return articles;
    }

    @Override
    public ArticleList setData(String jsonString) {

        try {
            JSONObject json = new JSONObject(jsonString);
            JSONArray articles = json.getJSONArray("items");

            for (int i = 0; i < articles.length(); i++) {
                String articleString = articles.getJSONObject(i).toString();
                Article article = new Article().setData(articleString);
                this.articles.add(article);
            }
        } catch (JSONException e) {
            Logger.error("Error parsing the feed list");
        }

        return super.setData(jsonString);
    }
}
