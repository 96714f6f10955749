"""Stand-ins for the third-party services the shop app calls, and the shop API's side of the
shopping assistant:
- the recommender (recommendations.store.example, RecommendationSessionApi): a session asks about
  the producer, the features in which a category's products differ and the price, then ranks the
  category's products by the answers;
- EvdaLia/Products and EvdaLia/EmailRecommendation of the shop API;
- LocationIQ search (eu1.locationiq.com, v1/search.php) over the towns, stores and pickup points
  of data/places.json;
- the promotion API (promoapi.shop.example): the promotions of data/site.json with their products,
  filters, availability and the server's time.
Answers come from the data files, the clock and the sessions kept in the state."""
import re
import time
import uuid

import catalog
import core
from api_products import words
from api_site import SITE, promotion_window, promotion_products
from catalog import PRODUCTS, CATEGORIES, FEATURES, VALUES, PRODUCERS
from core import Answer, error, ok, route

S = core.STATE.setdefault('partners', {'sessions': {}, 'emails': []})
SESSION_TTL = 30 * 60
RECOMMENDER = 'recommendations.store.example'


def recommender_error(status, code, message):
    return Answer(status, {'code': code, 'message': message, 'details': None})


def body_of(req):
    try:
        body = req.json()
    except ValueError:
        return None
    return body if isinstance(body, dict) else None


# ---- the recommender ------------------------------------------------------------------------

def category_products(cid):
    below, todo = set(), [cid]
    while todo:
        c = todo.pop()
        below.add(c)
        todo += [x['id'] for x in CATEGORIES.values() if x['parent'] == c]
    return [p for p in PRODUCTS.values() if p['category'] in below]


def questions_for(products):
    """The questions of a session: the producer when there are several, up to two features in
    which the products differ, then the price."""
    out = []
    producers = sorted({p['producer'] for p in products})
    if len(producers) > 1:
        out.append({'id': 'producer', 'text': 'Which brands do you like?', 'answerType': 'MultipleChoice',
                    'answerViewType': 'ProducerCheckbox',
                    'answers': [{'id': 'p' + i, 'primaryText': PRODUCERS[i]['name'], 'secondaryText': None, 'isExclusive': False}
                                for i in producers] + [no_preference()]})
    for fid, f in FEATURES.items():
        values = sorted({p['features'][fid] for p in products if fid in p['features']})
        if len(values) > 1 and len(out) < 3:
            out.append({'id': 'f' + fid, 'text': 'Which %s do you need?' % f['name'].lower(), 'answerType': 'MultipleChoice',
                        'answerViewType': 'Checkbox',
                        'answers': [{'id': 'v' + v, 'primaryText': VALUES[v][1]['name'], 'secondaryText': None, 'isExclusive': False}
                                    for v in values] + [no_preference()]})
    prices = [catalog.price(p) for p in products] or [0.0]
    out.append({'id': 'price', 'text': 'How much do you want to spend?', 'answerType': 'PriceRange', 'answerViewType': 'Input',
                'answers': None, 'priceRange': {'min': float(min(prices)), 'max': float(max(prices))}})
    return out


def no_preference():
    return {'id': 'any', 'primaryText': 'No preference', 'secondaryText': None, 'isExclusive': True}


def question_dto(q):
    return {'id': q['id'], 'text': q['text'], 'answerType': q['answerType'], 'answerViewType': q['answerViewType'],
            'answers': q['answers'], 'priceRange': q.get('priceRange')}


def fits(p, qid, answer):
    if qid == 'price':
        rng = answer['priceRange']
        if not rng:
            return 1.0
        price = catalog.price(p)
        if rng['min'] <= price <= rng['max']:
            return 1.0
        over = (price - rng['max']) if price > rng['max'] else (rng['min'] - price)
        return max(0.0, 1 - over / max(rng['max'], 1.0))
    ids = [a for a in answer['answerIds'] or [] if a]
    if not ids or 'any' in ids:
        return 1.0
    if qid == 'producer':
        return 1.0 if 'p' + p['producer'] in ids else 0.0
    return 1.0 if 'v' + p['features'].get(qid[1:], '') in ids else 0.0


def recommend(session):
    products = category_products(session['category'])
    scored = []
    for p in products:
        parts = [fits(p, a['qid'], a) for a in session['answers']]
        score = sum(parts) / len(parts) if parts else 0.0
        if not catalog.available(p):
            score *= 0.5
        scored.append((round(score, 3), p))
    scored.sort(key=lambda sp: (-sp[0], -sp[1]['popularity']))
    out = []
    for rank, (score, p) in enumerate(x for x in scored if x[0] >= 0.5):
        if rank >= 5:
            break
        kind = 'TopRecommendation' if rank == 0 else ('CompanyRecommendation' if 'Bestseller' in p['marks']
                                                      else 'GoodRecommendation' if catalog.rating(p) >= 4 else 'Other')
        out.append({'id': p['id'], 'externalId': p['id'], 'recommendationValue': score,
                    'recommendationType': kind, 'salesArguments': p['summary'],
                    'recommendationHeader': {'title': 'Best match', 'description': 'Fits %d%% of your answers' % round(score * 100)}
                    if rank == 0 else None})
    return out


def live_session(sid):
    s = S['sessions'].get(sid)
    if not s:
        return None, recommender_error(404, 'RecommendationSessionNotFound', 'No session %s' % sid)
    if core.now() - s['created'] > SESSION_TTL:
        return None, recommender_error(400, 'RecommendationSessionTimeHasElapsed', 'The session has expired')
    return s, None


@route('POST', r'recommendation-session/start', host=RECOMMENDER, shop=False)
def start_session(req):
    body = body_of(req)
    if body is None or not isinstance(body.get('productCategoryExternalId'), str) or body.get('languageCode') not in ('pl', 'en'):
        return recommender_error(400, 'ValidationError', 'productCategoryExternalId and languageCode (pl or en) are required')
    cid = body['productCategoryExternalId']
    if cid not in CATEGORIES or not category_products(cid):
        return recommender_error(404, 'ProductCategoryNotFound', 'No product category %s' % cid)
    s = {'id': str(uuid.uuid4()), 'category': cid, 'created': core.now(),
         'questions': questions_for(category_products(cid)), 'asked': [], 'answers': [], 'recommended': None}
    s['asked'].append((s['questions'][0]['id'], core.now()))
    S['sessions'][s['id']] = s
    return ok({'id': s['id'], 'question': question_dto(s['questions'][0])})


@route('GET', r'recommendation-session/(?P<id>[^/]+)', host=RECOMMENDER, shop=False)
def get_session(req):
    s, bad = live_session(req.params['id'])
    if bad:
        return bad
    questions = []
    answers = {a['qid']: a for a in s['answers']}
    for qid, asked in s['asked']:
        q = next(x for x in s['questions'] if x['id'] == qid)
        a = answers.get(qid)
        questions.append({'id': q['id'], 'text': q['text'], 'questionDate': core.iso(asked),
                          'answerDate': core.iso(a['time']) if a else None, 'answerType': q['answerType'],
                          'answerViewType': q['answerViewType'], 'availableAnswers': q['answers'],
                          'answerIds': [x for x in (a['answerIds'] or []) if x] if a else None,
                          'suggestedPriceRange': q.get('priceRange'), 'priceRangeAnswer': a['priceRange'] if a else None})
    return ok({'id': s['id'], 'productCategoryId': s['category'], 'productCategoryExternalId': s['category'],
               'createdDate': core.iso(s['created']), 'questions': questions, 'recommendedProducts': s['recommended']})


@route('POST', r'recommendation-session/answer-question', host=RECOMMENDER, shop=False)
def answer_question(req):
    body = body_of(req)
    if body is None or not body.get('recommendationSessionId') or not body.get('questionId'):
        return recommender_error(400, 'ValidationError', 'recommendationSessionId and questionId are required')
    s, bad = live_session(body['recommendationSessionId'])
    if bad:
        return bad
    q = next((x for x in s['questions'] if x['id'] == body['questionId']), None)
    if not q or q['id'] not in [a for a, _ in s['asked']]:
        return recommender_error(400, 'QuestionNotAsked', 'Question %s was not asked in this session' % body['questionId'])
    ids = [x for x in body.get('answerIds') or [] if x]
    rng = body.get('priceRange')
    if q['answerType'] == 'PriceRange':
        if not isinstance(rng, dict) or not isinstance(rng.get('min'), (int, float)) or not isinstance(rng.get('max'), (int, float)) \
                or rng['min'] > rng['max']:
            return recommender_error(400, 'ValidationError', 'priceRange with min <= max is required')
    else:
        known = {a['id'] for a in q['answers']}
        if not ids or set(ids) - known:
            return recommender_error(400, 'ValidationError', 'answerIds must name answers of question %s' % q['id'])
        if 'any' in ids and len(ids) > 1:
            return recommender_error(400, 'ValidationError', '"No preference" excludes the other answers')
    s['answers'] = [a for a in s['answers'] if a['qid'] != q['id']] + [
        {'qid': q['id'], 'answerIds': ids, 'priceRange': rng if q['answerType'] == 'PriceRange' else None, 'time': core.now()}]
    order = [x['id'] for x in s['questions']]
    following = order[order.index(q['id']) + 1:]
    if following and not body.get('adviserOutput'):
        nxt = next(x for x in s['questions'] if x['id'] == following[0])
        if nxt['id'] not in [a for a, _ in s['asked']]:
            s['asked'].append((nxt['id'], core.now()))
        return ok({'question': question_dto(nxt), 'recommendedProducts': None})
    s['recommended'] = recommend(s)
    return ok({'question': None, 'recommendedProducts': s['recommended']})


# ---- the assistant's side of the shop API ---------------------------------------------------

@route('GET', r'EvdaLia/Products')
def assistant_products(req):
    out = []
    for pid in req.args('productIds'):
        p = catalog.product(pid)
        if not p:
            continue
        out.append({'ProductId': p['id'], 'ShopId': 'Shop', 'Price': catalog.price(p), 'PreviousPrice': catalog.old_price(p),
                    'ProductName': p['name'], 'ProducentName': PRODUCERS[p['producer']]['name'],
                    'ProductPhotoUrl': catalog.photo(p)['Url'], 'ProductPagePath': '/product/%s' % p['id'],
                    'IsAvailable': catalog.available(p), 'RateCount': len(p['reviews']), 'RateAverageFivePoints': catalog.rating(p),
                    'RelatedProductsConfiguratorId': None, 'RelatedProductsConfiguratorName': None})
    return ok(out)


@route('POST', r'EvdaLia/EmailRecommendation')
def email_recommendation(req):
    body = body_of(req)
    if body is None or not isinstance(body.get('ProductIds'), list) or not body.get('RecommendationId'):
        return error(400, 'ProductIds, RecommendationId and CustomerEmail are required', 'InvalidRequest')
    email = body.get('CustomerEmail') or ''
    if not re.match(r'^[^@\s]+@[^@\s]+\.[^@\s]+$', email):
        return error(400, 'Invalid e-mail address', 'InvalidEmail', 'CustomerEmail')
    unknown = [i for i in body['ProductIds'] if not catalog.product(i)]
    if unknown or not body['ProductIds']:
        return error(400, 'Unknown products: %s' % ', '.join(map(str, unknown)), 'InvalidProducts', 'ProductIds')
    S['emails'].append({'to': email, 'recommendation': body['RecommendationId'], 'products': body['ProductIds'], 'time': core.iso()})
    return ok(None)


# ---- LocationIQ -----------------------------------------------------------------------------

def gazetteer():
    places = core.DATA['places']
    for c in places['cities']:
        yield {'name': '%s, %s, Polska' % (c['name'], c['province']), 'lat': c['lat'], 'lon': c['lon'],
               'box': c['box'], 'importance': c['importance']}
    for d in places['departments'] + places['deliveryPoints']:
        street = d['lines'][0] if 'lines' in d else 'ul. %s %s' % (d['street'], d['building'])
        yield {'name': '%s, %s %s, %s, Polska' % (street, d['postCode'], d['city'], d['province']), 'lat': d['lat'], 'lon': d['lon'],
               'box': [d['lat'] - 0.001, d['lat'] + 0.001, d['lon'] - 0.001, d['lon'] + 0.001], 'importance': 0.4}


@route('GET', r'v1/search\.php', host='eu1.locationiq.com', shop=False)
def location_search(req):
    if not req.arg('key'):
        return Answer(401, {'error': 'Invalid key'})
    text = (req.arg('q') or '').strip()
    if not text:
        return Answer(400, {'error': 'Missing q parameter'})
    if (req.arg('countrycodes') or 'pl').lower() != 'pl':
        return Answer(404, {'error': 'Unable to geocode'})
    tokens = words(text)
    found = []
    for place in gazetteer():
        name = words(place['name'])
        if all(any(w.startswith(t) for w in name) for t in tokens):
            found.append(place)
    if not found:
        return Answer(404, {'error': 'Unable to geocode'})
    found.sort(key=lambda x: -x['importance'])
    return ok([{'lat': '%.7f' % x['lat'], 'lon': '%.7f' % x['lon'], 'display_name': x['name'], 'importance': x['importance'],
                'boundingbox': ['%.7f' % v for v in x['box']]} for x in found[:10]])


# ---- the promotion API ----------------------------------------------------------------------

PROMO = 'promoapi.shop.example'


def warsaw_offset(ts):
    """Hours of Warsaw time ahead of UTC: 2 from the last Sunday of March to the last Sunday of
    October (01:00 UTC), else 1."""
    year = time.gmtime(ts).tm_year

    def last_sunday(month):
        day = time.mktime((year, month + 1, 1, 0, 0, 0, 0, 0, 0)) - time.timezone - catalog.DAY
        while time.gmtime(day).tm_wday != 6:
            day -= catalog.DAY
        return day + 3600
    return 2 if last_sunday(3) <= ts < last_sunday(10) else 1


def warsaw(ts):
    return time.strftime('%Y-%m-%d %H:%M:%S', time.gmtime(ts + warsaw_offset(ts) * 3600))


def promo_key(req):
    return None if req.arg('key') else Answer(401, {'message': 'Invalid API key'})


def promo_of(req):
    if req.params['shop'] != 'Shop':
        return None, Answer(404, {'message': 'Unknown shop %s' % req.params['shop']})
    promo = next((x for x in SITE['promotions'] if x['slug'] == req.params['url']), None)
    if not promo:
        return None, Answer(404, {'message': 'Unknown promotion %s' % req.params['url']})
    return promo, None


def sold(p, promo):
    start, end = promotion_window(promo)
    passed = max(0.0, min(1.0, (core.now() - start) / (end - start)))
    return int(p['popularity'] * passed / 5)


@route('GET', r'get/(?P<shop>[^/]+)/(?P<url>[^/]+)', host=PROMO, shop=False)
def promo_get(req):
    bad = promo_key(req)
    promo, bad = (None, bad) if bad else promo_of(req)
    if bad:
        return bad
    start, end = promotion_window(promo)
    products = promotion_products(promo)
    fids = sorted({f for p in products for f in p['features']}, key=int)
    filters = [{'id': int(fid), 'view': 'select', 'type': 'feature', 'name': FEATURES[fid]['name'],
                'values': [{'id': int(v['id'].split('-')[1]), 'name': v['name'],
                            'count': sum(1 for p in products if p['features'].get(fid) == v['id'])}
                           for v in FEATURES[fid]['values'] if any(p['features'].get(fid) == v['id'] for p in products)]}
               for fid in fids]
    filters.append({'id': 0, 'view': 'range', 'type': 'price', 'name': 'Price', 'values': None})
    items = [{'id': int(p['id']), 'name': p['name'], 'category': CATEGORIES[p['category']]['singular'],
              'photo': catalog.photo(p)['Url'], 'rate_five_points': catalog.rating(p), 'rate_count': len(p['reviews']),
              'features': [{FEATURES[f]['name']: VALUES[v][1]['name']} for f, v in sorted(p['features'].items())],
              'price': catalog.price(p), 'previous_price': catalog.old_price(p), 'omnibus_price': catalog.min_price(p),
              'filter_values': ['%s_%s' % (f, v.split('-')[1]) for f, v in sorted(p['features'].items())],
              'popularity': p['popularity'], 'mark': p['marks'][0] if p['marks'] else '',
              'promotion_type': 1 if catalog.old_price(p) else None} for p in products]
    return ok({'data': {
        'general': {'id': SITE['promotions'].index(promo) + 1, 'enabled': True, 'name': promo['name'],
                    'url': promo['slug'], 'date_start': warsaw(start), 'date_stop': warsaw(end)},
        'products': items, 'filters': filters,
        'template': {'timer': {'start': True, 'stop': True},
                   'mobile_app': {'header_banner': catalog.photo({'id': promo['slug']}, 0, 'promotions')['Url'],
                                  'header_title': promo['name'], 'header_subtitle': 'Until %s' % warsaw(end)[:10],
                                  'footer_html': promo['content'], 'promotion_steps': ['Choose a product', 'Add it to the basket', 'Pay']},
                   'announcement': None, 'coupon': None, 'template': 'default',
                   'product': {'sold_counter': True, 'warehouse_state': True, 'show_mark': True, 'rank': False,
                               'features': True, 'free_delivery': True, 'hide_sold_overlay': False}}}})


def availability(req, ids=None):
    bad = promo_key(req)
    promo, bad = (None, bad) if bad else promo_of(req)
    if bad:
        return bad
    products = promotion_products(promo)
    if ids is not None:
        wanted = set(ids)
        products = [p for p in products if p['id'] in wanted]
    return ok({'data': [{'product_id': int(p['id']), 'available': catalog.available(p), 'sold': sold(p, promo),
                         'warehouse': p['stock']} for p in products]})


@route('GET', r'get/availability/(?P<shop>[^/]+)/(?P<url>[^/]+)', host=PROMO, shop=False)
def promo_availability(req):
    return availability(req)


@route('GET', r'get/availability/(?P<shop>[^/]+)/(?P<url>[^/]+)/(?P<ids>[^/]+)', host=PROMO, shop=False)
def promo_availability_for(req):
    return availability(req, [x for x in req.params['ids'].split(',') if x])


@route('GET', r'current-time', host=PROMO, shop=False)
def promo_time(req):
    bad = promo_key(req)
    if bad:
        return Answer(401, {'time': None, 'message': 'Invalid API key'})
    now = core.now()
    return ok({'time': time.strftime('%Y-%m-%d %H:%M:%S', time.gmtime(now)) + '.%06d+00' % int((now % 1) * 1e6), 'message': None})
