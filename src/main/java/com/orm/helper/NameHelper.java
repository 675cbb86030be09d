/*
 * Derives database table and column names from classes and fields. A Table or Column annotation is
 * used when present. Otherwise the Java name is converted by toSnakeCase, which both getTableName
 * and getColumnName share.
 */
package com.orm.helper;

import com.orm.dsl.Column;
import com.orm.dsl.Table;

import java.lang.reflect.Field;

public class NameHelper {
    public static String getTableName(Class<?> classs) {
        String tableName;
        if (classs.isAnnotationPresent(Table.class)) {
            Table table = classs.getAnnotation(Table.class);
            // An empty name in Table falls back to the snake-cased simple class name, the same as
            // having no annotation.
            tableName = ("".equals(table.name())) ?
                    toSnakeCase(classs.getSimpleName()) : table.name();
        } else {
            tableName = toSnakeCase(classs.getSimpleName());
        }
        return tableName;
    }


    /**
     * Produces upper-case snake case, so "userId" becomes "USER_ID" and "HTMLParser" becomes
     * "HTML_PARSER". Any spelling of "_id" returns lower-case "_id". After the first character
     * only letters and digits are kept.
     */
    public static String toSnakeCase(String camelCase) {
        if (camelCase.equalsIgnoreCase("_id"))
            return "_id";

        StringBuilder snakeCase = new StringBuilder();

        char chars[] = camelCase.toCharArray();
        for (int i = 0; i < chars.length; i++){
            char prevChar = (i > 0 ) ? chars[i - 1] : 0;
            char c = chars[i];
            char nextChar = (i < chars.length - 1) ? chars[i + 1] : 0;

            boolean isFirstChar = (i == 0);

            if (isFirstChar || Character.isLowerCase(c) || Character.isDigit(c))
                snakeCase.append(Character.toUpperCase(c));
            else if (Character.isUpperCase(c)) {
                // An underscore goes before an upper-case letter only after a lower-case one, or
                // inside an upper-case run when a lower-case letter follows, which splits an
                // acronym from the next word.
                if (!Character.isLetterOrDigit(prevChar))
                    snakeCase.append(c);
                else if (Character.isLowerCase(prevChar))
                    snakeCase.append('_').append(c);
                else if (nextChar > 0 && Character.isLowerCase(nextChar))
                    snakeCase.append('_').append(c);
                else
                    snakeCase.append(c);
            }
        }

        return snakeCase.toString();
    }

    public static String getColumnName(Field f) {
        // The Column name is returned unchanged, even when it is empty. Only unannotated fields
        // are converted.
        return (f.isAnnotationPresent(Column.class)) ?
                f.getAnnotation(Column.class).name() : NameHelper.toSnakeCase(f.getName());
    }
}
