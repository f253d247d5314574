/*
 * Fixed string constants shared by the app: a UUID, a firm id and an API key.
 */
package com.fenbedor.lojisoft.abstransport.configs;

public class Constants {

    public static final String UUID = "00001101-0000-1000-8000-00805F9B34FB";

    public static final String FIRMID = "1";

    public static final String API_KEY = "DE/uKQw2GjVoWtOUALgBbZluusLPe9uPz9Tieo3LlX/GZC7j6XBRIX==";

}
