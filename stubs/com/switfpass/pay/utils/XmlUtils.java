package com.switfpass.pay.utils;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 支付SDK的替代类（replacement）：网关报文 &lt;xml&gt;&lt;k&gt;v&lt;/k&gt;…&lt;/xml&gt; 与Map互转。
 */
public class XmlUtils {

    public static String toXml(Map<String, String> params) {
        StringBuilder sb = new StringBuilder("<xml>");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            sb.append("<").append(entry.getKey()).append(">").append(value)
                    .append("</").append(entry.getKey()).append(">");
        }
        return sb.append("</xml>").toString();
    }

    public static Map<String, String> parse(String xml) throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement().getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                map.put(node.getNodeName(), node.getTextContent());
            }
        }
        return map;
    }
}
